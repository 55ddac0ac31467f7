/*
 * Lets ButterKnife bind a DownloadAppDialog by building a DownloadAppDialog_ViewBinding, returned
 * as the Unbinder.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownloadAppDialog_ViewBinder implements ViewBinder<DownloadAppDialog> {
  @Override
  public Unbinder bind(Finder finder, DownloadAppDialog target, Object source) {
    return new DownloadAppDialog_ViewBinding<>(target, finder, source);
  }
}
