/*
 * Creates the CertificationActivity_ViewBinding that fills the activity's view fields; the
 * returned Unbinder later clears them.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CertificationActivity_ViewBinder implements ViewBinder<CertificationActivity> {
  @Override
  public Unbinder bind(final Finder finder, final CertificationActivity target, Object source) {
    return new CertificationActivity_ViewBinding<>(target, finder, source);
  }
}
