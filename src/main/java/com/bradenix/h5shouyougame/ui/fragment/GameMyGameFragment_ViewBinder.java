/*
 * Gives ButterKnife a binding for GameMyGameFragment: bind builds a GameMyGameFragment_ViewBinding
 * that fills the fragment's view fields from source.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameMyGameFragment_ViewBinder implements ViewBinder<GameMyGameFragment> {
  @Override
  public Unbinder bind(Finder finder, GameMyGameFragment target, Object source) {
    return new GameMyGameFragment_ViewBinding<>(target, finder, source);
  }
}
