/*
 * Creates a FullCouponUseFragment_ViewBinding for the target and source, and returns it as the
 * Unbinder that clears those bindings.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponUseFragment_ViewBinder implements ViewBinder<FullCouponUseFragment> {
  @Override
  public Unbinder bind(Finder finder, FullCouponUseFragment target, Object source) {
    return new FullCouponUseFragment_ViewBinding<>(target, finder,source);
  }
}
