/*
 * Supplies ButterKnife with a binder that, given a view lookup helper, a coupon row holder and its
 * root view, builds the binding object that fills the holder's fields.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponAdapter$ViewHolder_ViewBinder implements ViewBinder<FullCouponAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FullCouponAdapter.ViewHolder target, Object source) {
    return new FullCouponAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
