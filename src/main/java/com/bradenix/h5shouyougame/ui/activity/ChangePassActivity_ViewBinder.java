/*
 * Creates the ChangePassActivity_ViewBinding that fills that activity's view fields and returns it
 * as the Unbinder that clears them.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePassActivity_ViewBinder implements ViewBinder<ChangePassActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ChangePassActivity target, Object source) {
    return new ChangePassActivity_ViewBinding<>(target, finder, source);
  }
}
