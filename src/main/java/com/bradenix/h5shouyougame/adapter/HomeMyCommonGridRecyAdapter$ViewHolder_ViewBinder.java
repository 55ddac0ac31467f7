/*
 * Supplies the ButterKnife binder for HomeMyCommonGridRecyAdapter's ViewHolder; bind builds the
 * binding that looks up the holder's four views in source.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeMyCommonGridRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeMyCommonGridRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeMyCommonGridRecyAdapter.ViewHolder target, Object source) {
    return new HomeMyCommonGridRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
