/*
 * Connects ButterKnife to HomeShopActivity: bind returns a HomeShopActivity_ViewBinding, which
 * performs the view lookups, as the Unbinder.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeShopActivity_ViewBinder implements ViewBinder<HomeShopActivity> {
  @Override public Unbinder bind(Finder finder, HomeShopActivity target, Object source) {
    return new HomeShopActivity_ViewBinding<>(target, finder, source);
  }
}
