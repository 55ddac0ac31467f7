/*
 * Supplies ButterKnife with a factory that builds a fresh UpdataAppDialog_ViewBinding for each
 * bind call on an UpdataAppDialog.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdataAppDialog_ViewBinder implements ViewBinder<UpdataAppDialog> {
  @Override public Unbinder bind(Finder finder, UpdataAppDialog target, Object source) {
    return new UpdataAppDialog_ViewBinding<>(target, finder, source);
  }
}
