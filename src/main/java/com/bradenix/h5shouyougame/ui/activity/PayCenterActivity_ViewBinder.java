/*
 * ButterKnife's entry point for PayCenterActivity: each bind call builds a
 * PayCenterActivity_ViewBinding that assigns the activity's view fields from source.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayCenterActivity_ViewBinder implements ViewBinder<PayCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, PayCenterActivity target, Object source) {
    return new PayCenterActivity_ViewBinding<>(target, finder, source);
  }
}
