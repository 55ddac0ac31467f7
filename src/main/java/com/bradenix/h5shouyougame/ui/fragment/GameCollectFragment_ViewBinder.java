/*
 * Creates a GameCollectFragment_ViewBinding for the target and source, and returns it as the
 * Unbinder that clears those bindings.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCollectFragment_ViewBinder implements ViewBinder<GameCollectFragment> {
  @Override
  public Unbinder bind(Finder finder, GameCollectFragment target, Object source) {
    return new GameCollectFragment_ViewBinding<>(target, finder,source);
  }
}
