/*
 * Gives ButterKnife a factory that builds a CallServerDialog_ViewBinding, which does the lookups
 * and wiring in its constructor.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallServerDialog_ViewBinder implements ViewBinder<CallServerDialog> {
  @Override
  public Unbinder bind(Finder finder, CallServerDialog target, Object source) {
    return new CallServerDialog_ViewBinding<>(target, finder, source);
  }
}
