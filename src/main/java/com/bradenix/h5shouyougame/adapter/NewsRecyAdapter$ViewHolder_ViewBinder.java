/*
 * Supplies ButterKnife with a binder for the news row holder: each bind call creates a new binding
 * object that fills the holder's views and can later clear them.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<NewsRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewsRecyAdapter.ViewHolder target, Object source) {
    // Returns the binding itself as the Unbinder, so the caller releases these views through its
    // unbind.
    return new NewsRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
