/*
 * Creates the ChangeUserActivity_ViewBinding for a target activity and view source, and returns it
 * as the Unbinder that later clears those bindings.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeUserActivity_ViewBinder implements ViewBinder<ChangeUserActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeUserActivity target, Object source) {
    return new ChangeUserActivity_ViewBinding<>(target, finder, source);
  }
}
