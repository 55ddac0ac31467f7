/*
 * Creates the view binding for GameDownFragment, which looks up its views and attaches its two
 * click handlers.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDownFragment_ViewBinder implements ViewBinder<GameDownFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDownFragment target, Object source) {
    return new GameDownFragment_ViewBinding<>(target, finder, source);
  }
}
