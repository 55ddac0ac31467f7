/*
 * Creates a PhoneUnBindingActivity_ViewBinding for the given target, finder and source, and
 * returns it as the Unbinder that later clears those bindings.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneUnBindingActivity_ViewBinder implements ViewBinder<PhoneUnBindingActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneUnBindingActivity target, Object source) {
    return new PhoneUnBindingActivity_ViewBinding<>(target, finder, source);
  }
}
