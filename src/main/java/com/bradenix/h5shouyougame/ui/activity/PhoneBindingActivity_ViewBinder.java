/*
 * Entry point ButterKnife uses for PhoneBindingActivity: bind creates a
 * PhoneBindingActivity_ViewBinding, which fills the activity's view fields, and returns it as the
 * Unbinder.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** A {@link ViewBinder binder} for {@link PhoneBindingActivity
 * activities}. */
public final class PhoneBindingActivity_ViewBinder implements ViewBinder<PhoneBindingActivity> {
  @Override public Unbinder bind(Finder finder, final PhoneBindingActivity target, Object source) {
    return new PhoneBindingActivity_ViewBinding<>(target, finder, source);
  }
}
