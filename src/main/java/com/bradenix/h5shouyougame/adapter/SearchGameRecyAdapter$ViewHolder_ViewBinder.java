/*
 * Lets ButterKnife bind a SearchGameRecyAdapter.ViewHolder by passing the holder, finder and
 * source to SearchGameRecyAdapter$ViewHolder_ViewBinding, which does the view lookups.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchGameRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<SearchGameRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchGameRecyAdapter.ViewHolder target, Object source) {
    return new SearchGameRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
