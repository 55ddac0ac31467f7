/*
 * Creates the view binding for GameDiscountFragment, passing the finder and source so its four
 * views get looked up.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDiscountFragment_ViewBinder implements ViewBinder<GameDiscountFragment> {
  @Override
  public Unbinder bind(Finder finder, GameDiscountFragment target, Object source) {
    return new GameDiscountFragment_ViewBinding<>(target, finder, source);
  }
}
