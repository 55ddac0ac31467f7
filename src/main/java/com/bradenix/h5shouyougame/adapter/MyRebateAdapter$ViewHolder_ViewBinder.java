/*
 * Creates the binding that attaches, and later detaches, the time, price and remark views of a
 * MyRebateAdapter holder.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRebateAdapter$ViewHolder_ViewBinder implements ViewBinder<MyRebateAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyRebateAdapter.ViewHolder target, Object source) {
    return new MyRebateAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
