/*
 * Lets ButterKnife bind a HomeGameRecyAdapter.TypeViewHolder: bind returns a new
 * HomeGameRecyAdapter$TypeViewHolder_ViewBinding, which fills the holder's three view fields and
 * serves as its Unbinder.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGameRecyAdapter$TypeViewHolder_ViewBinder
    implements ViewBinder<HomeGameRecyAdapter.TypeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeGameRecyAdapter.TypeViewHolder target, Object source) {
    return new HomeGameRecyAdapter$TypeViewHolder_ViewBinding<>(target, finder, source);
  }
}
