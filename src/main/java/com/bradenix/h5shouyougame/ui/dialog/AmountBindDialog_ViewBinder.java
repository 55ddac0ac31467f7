/*
 * Gives ButterKnife a factory that builds an AmountBindDialog_ViewBinding, which does all lookups
 * and wiring in its constructor.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AmountBindDialog_ViewBinder implements ViewBinder<AmountBindDialog> {
  @Override
  public Unbinder bind(Finder finder, AmountBindDialog target, Object source) {
    return new AmountBindDialog_ViewBinding<>(target, finder, source);
  }
}
