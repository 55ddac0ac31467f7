/*
 * Lets ButterKnife bind a DownloadApp2Dialog by building a DownloadApp2Dialog_ViewBinding,
 * returned as the Unbinder.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownloadApp2Dialog_ViewBinder implements ViewBinder<DownloadApp2Dialog> {
  @Override
  public Unbinder bind(Finder finder, DownloadApp2Dialog target, Object source) {
    return new DownloadApp2Dialog_ViewBinding<>(target, finder, source);
  }
}
