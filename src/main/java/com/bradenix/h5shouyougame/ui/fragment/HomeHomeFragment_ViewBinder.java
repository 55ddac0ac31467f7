/*
 * Creates the HomeHomeFragment_ViewBinding that fills the home fragment's view fields from source
 * and later clears them.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeHomeFragment_ViewBinder implements ViewBinder<HomeHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeHomeFragment target, Object source) {
    return new HomeHomeFragment_ViewBinding<>(target, finder, source);
  }
}
