package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills FullCouponReceiveFragment's view fields from source.
 */
public final class FullCouponReceiveFragment_ViewBinder implements ViewBinder<FullCouponReceiveFragment> {
  @Override
  public Unbinder bind(Finder finder, FullCouponReceiveFragment target, Object source) {
    return new FullCouponReceiveFragment_ViewBinding<>(target, finder, source);
  }
}
