/*
 * Supplies ButterKnife with the binder for a gift row holder: bind wraps the target holder and its
 * source view in a new binding object that fills its fields.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftDetRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GiftDetRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GiftDetRecyAdapter.ViewHolder target, Object source) {
    return new GiftDetRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
