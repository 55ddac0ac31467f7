/*
 * Gives ButterKnife a factory that takes a finder, a dialog and a view source and builds the
 * ExchangeOkDialog binding.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeOkDialog_ViewBinder implements ViewBinder<ExchangeOkDialog> {
  @Override
  public Unbinder bind(Finder finder, ExchangeOkDialog target, Object source) {
    return new ExchangeOkDialog_ViewBinding<>(target, finder, source);
  }
}
