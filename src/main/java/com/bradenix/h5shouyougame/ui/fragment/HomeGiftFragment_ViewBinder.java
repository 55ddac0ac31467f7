/*
 * Creates the HomeGiftFragment_ViewBinding that fills the fragment's view fields from source and
 * later clears them.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeGiftFragment_ViewBinder implements ViewBinder<HomeGiftFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeGiftFragment target, Object source) {
    return new HomeGiftFragment_ViewBinding<>(target, finder, source);
  }
}
