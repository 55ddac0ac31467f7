/*
 * Creates the ButterKnife binding for a FullCouponIncalidAdapter.ViewHolder. bind passes the
 * finder, holder and source view to the binding's constructor, which does every lookup.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponIncalidAdapter$ViewHolder_ViewBinder implements ViewBinder<FullCouponIncalidAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, FullCouponIncalidAdapter.ViewHolder target, Object source) {
    return new FullCouponIncalidAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
