/*
 * Supplies the ButterKnife binder for the gift list's group row holder; bind hands the holder and
 * its source view to the binding class that fills the fields.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeGiftAdapter$GroupViewHolder_ViewBinder implements ViewBinder<HomeGiftAdapter.GroupViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeGiftAdapter.GroupViewHolder target, Object source) {
    return new HomeGiftAdapter$GroupViewHolder_ViewBinding<>(target, finder, source);
  }
}
