/*
 * Creates an ExchangeShopDialog_ViewBinding for the target; that constructor does all the view
 * lookups and listener wiring.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeShopDialog_ViewBinder implements ViewBinder<ExchangeShopDialog> {
  @Override
  public Unbinder bind(Finder finder, ExchangeShopDialog target, Object source) {
    return new ExchangeShopDialog_ViewBinding<>(target, finder, source);
  }
}
