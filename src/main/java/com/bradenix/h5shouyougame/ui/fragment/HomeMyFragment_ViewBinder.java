/*
 * ButterKnife binder for HomeMyFragment, whose bind returns a new HomeMyFragment_ViewBinding for
 * the target, finder and source as its Unbinder.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMyFragment_ViewBinder implements ViewBinder<HomeMyFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeMyFragment target, Object source) {
    return new HomeMyFragment_ViewBinding<>(target, finder, source);
  }
}
