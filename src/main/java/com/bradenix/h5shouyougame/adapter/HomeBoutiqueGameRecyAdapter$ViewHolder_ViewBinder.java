/*
 * Lets ButterKnife bind a HomeBoutiqueGameRecyAdapter.ViewHolder: bind returns a new
 * HomeBoutiqueGameRecyAdapter$ViewHolder_ViewBinding, which fills the holder's view fields from
 * source and serves as its Unbinder.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBoutiqueGameRecyAdapter$ViewHolder_ViewBinder
    implements ViewBinder<HomeBoutiqueGameRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeBoutiqueGameRecyAdapter.ViewHolder target, Object source) {
    return new HomeBoutiqueGameRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
