/*
 * Creates an ExchangeVirtualDialog_ViewBinding for the target; that constructor does all the
 * lookups and listener wiring.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeVirtualDialog_ViewBinder implements ViewBinder<ExchangeVirtualDialog> {
  @Override
  public Unbinder bind(Finder finder, ExchangeVirtualDialog target, Object source) {
    return new ExchangeVirtualDialog_ViewBinding<>(target, finder, source);
  }
}
