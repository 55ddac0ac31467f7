/*
 * Supplies the binding that attaches, and later detaches, the six row views of a MyGiftRecyAdapter
 * holder.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGiftRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<MyGiftRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyGiftRecyAdapter.ViewHolder target, Object source) {
    return new MyGiftRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
