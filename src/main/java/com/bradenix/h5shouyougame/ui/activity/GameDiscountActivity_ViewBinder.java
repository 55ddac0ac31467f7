/*
 * Lets ButterKnife bind a GameDiscountActivity by returning a binding that fills its view fields
 * and can clear them.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDiscountActivity_ViewBinder implements ViewBinder<GameDiscountActivity> {
  @Override public Unbinder bind(Finder finder, GameDiscountActivity target, Object source) {
    return new GameDiscountActivity_ViewBinding<>(target, finder, source);
  }
}
