/*
 * Gives ButterKnife a MyMsgActivity_ViewBinding for the activity and view source, returned as the
 * Unbinder that releases it.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMsgActivity_ViewBinder implements ViewBinder<MyMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, MyMsgActivity target, Object source) {
    return new MyMsgActivity_ViewBinding<>(target, finder, source);
  }
}
