/*
 * Gives ButterKnife a MyRebateActivity_ViewBinding for the activity and view source, returned as
 * the Unbinder that later releases it.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRebateActivity_ViewBinder implements ViewBinder<MyRebateActivity> {
  @Override
  public Unbinder bind(Finder finder, MyRebateActivity target, Object source) {
    return new MyRebateActivity_ViewBinding<>(target, finder, source);
  }
}
