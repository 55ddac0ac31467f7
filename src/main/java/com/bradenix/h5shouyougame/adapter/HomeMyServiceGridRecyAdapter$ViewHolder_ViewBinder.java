/*
 * Supplies the ButterKnife binder for HomeMyServiceGridRecyAdapter's ViewHolder; bind builds the
 * binding that looks up the holder's four views in source.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeMyServiceGridRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeMyServiceGridRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeMyServiceGridRecyAdapter.ViewHolder target, Object source) {
    return new HomeMyServiceGridRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
