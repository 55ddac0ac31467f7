/*
 * Supplies ButterKnife with a binder for the open-server row holder: each bind call returns a new
 * binding that fills the holder's seven views and can later clear them.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenServerRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<OpenServerRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OpenServerRecyAdapter.ViewHolder target, Object source) {
    return new OpenServerRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
