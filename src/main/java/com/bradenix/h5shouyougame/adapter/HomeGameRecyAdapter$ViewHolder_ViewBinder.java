/*
 * Lets ButterKnife bind a HomeGameRecyAdapter.ViewHolder by returning a new
 * HomeGameRecyAdapter$ViewHolder_ViewBinding, which fills the game row's view fields and is its
 * Unbinder.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGameRecyAdapter$ViewHolder_ViewBinder
    implements ViewBinder<HomeGameRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeGameRecyAdapter.ViewHolder target, Object source) {
    return new HomeGameRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
