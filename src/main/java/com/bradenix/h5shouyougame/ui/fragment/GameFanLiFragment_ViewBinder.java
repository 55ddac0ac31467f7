/*
 * Creates the view binding for a GameFanLiFragment by handing the target, the finder and the view
 * source to GameFanLiFragment_ViewBinding.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameFanLiFragment_ViewBinder implements ViewBinder<GameFanLiFragment> {
  @Override
  public Unbinder bind(Finder finder, GameFanLiFragment target, Object source) {
    return new GameFanLiFragment_ViewBinding<>(target, finder, source);
  }
}
