/*
 * Lets ButterKnife bind a ShopOrderRecyAdapter.ViewHolder by passing the holder, finder and source
 * to ShopOrderRecyAdapter$ViewHolder_ViewBinding, which does the lookups.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopOrderRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopOrderRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopOrderRecyAdapter.ViewHolder target, Object source) {
    return new ShopOrderRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
