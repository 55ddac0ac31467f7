/*
 * Supplies the ButterKnife binder for the gift list's child row holder, returning a binding that
 * looks up the holder's eight views in the given source.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeGiftAdapter$ItemViewHolder_ViewBinder implements ViewBinder<HomeGiftAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeGiftAdapter.ItemViewHolder target, Object source) {
    return new HomeGiftAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
