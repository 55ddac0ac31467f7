/*
 * Creates the ShopOrderActivity binding for a source. The returned Unbinder is what later releases
 * the bound view fields.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopOrderActivity_ViewBinder implements ViewBinder<ShopOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopOrderActivity target, Object source) {
    return new ShopOrderActivity_ViewBinding<>(target, finder, source);
  }
}
