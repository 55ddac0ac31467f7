/*
 * Creates the SmallAccountRecoveryActivity binding for a source. Calling unbind on the returned
 * Unbinder clears its views and click listeners.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SmallAccountRecoveryActivity_ViewBinder implements ViewBinder<SmallAccountRecoveryActivity> {
  @Override
  public Unbinder bind(Finder finder, SmallAccountRecoveryActivity target, Object source) {
    return new SmallAccountRecoveryActivity_ViewBinding<>(target, finder, source);
  }
}
