/*
 * ButterKnife's entry point for NewsDetActivity: each bind call creates a
 * NewsDetActivity_ViewBinding that fills the target's view fields from source.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetActivity_ViewBinder implements ViewBinder<NewsDetActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsDetActivity target, Object source) {
    return new NewsDetActivity_ViewBinding<>(target, finder, source);
  }
}
