/*
 * Creates the binding that fills a BillRecyAdapter.ViewHolder's four text fields from the source
 * view and clears them on unbind.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<BillRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BillRecyAdapter.ViewHolder target, Object source) {
    return new BillRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
