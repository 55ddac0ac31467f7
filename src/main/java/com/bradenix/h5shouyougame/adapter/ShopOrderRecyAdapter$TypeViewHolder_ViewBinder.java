/*
 * Lets ButterKnife bind a ShopOrderRecyAdapter.TypeViewHolder by passing the holder, finder and
 * source to ShopOrderRecyAdapter$TypeViewHolder_ViewBinding, which performs the lookups.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopOrderRecyAdapter$TypeViewHolder_ViewBinder implements ViewBinder<ShopOrderRecyAdapter.TypeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopOrderRecyAdapter.TypeViewHolder target, Object source) {
    return new ShopOrderRecyAdapter$TypeViewHolder_ViewBinding<>(target, finder, source);
  }
}
