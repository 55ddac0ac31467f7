/*
 * Binds a BtnTtitleView by creating a BtnTtitleView_ViewBinding for it, which does the wiring and
 * is returned as its Unbinder.
 */
package com.bradenix.h5shouyougame.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BtnTtitleView_ViewBinder implements ViewBinder<BtnTtitleView> {
  @Override
  public Unbinder bind(Finder finder, BtnTtitleView target, Object source) {
    return new BtnTtitleView_ViewBinding<>(target,finder, source);
  }

}
