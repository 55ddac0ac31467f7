/*
 * ButterKnife entry point for News2Fragment: bind creates a News2Fragment_ViewBinding, whose
 * constructor does the view lookups.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class News2Fragment_ViewBinder implements ViewBinder<News2Fragment> {
  @Override public Unbinder bind(Finder finder, News2Fragment target, Object source) {
    return new News2Fragment_ViewBinding<>(target, finder, source);
  }
}
