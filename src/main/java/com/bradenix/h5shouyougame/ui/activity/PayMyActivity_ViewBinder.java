/*
 * Butter Knife view binder for PayMyActivity: bind passes the target, finder and source to
 * PayMyActivity_ViewBinding and returns it as the Unbinder.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayMyActivity_ViewBinder implements ViewBinder<PayMyActivity> {
  @Override
  public Unbinder bind(Finder finder, PayMyActivity target, Object source) {
    return new PayMyActivity_ViewBinding<>(target, finder, source);
  }
}
