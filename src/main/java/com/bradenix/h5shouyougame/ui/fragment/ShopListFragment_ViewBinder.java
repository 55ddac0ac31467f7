/*
 * Gives ButterKnife a ShopListFragment_ViewBinding, which fills the fragment's view fields from
 * the source and can clear them later.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopListFragment_ViewBinder implements ViewBinder<ShopListFragment> {
  @Override
  public Unbinder bind(Finder finder, ShopListFragment target, Object source) {
    return new ShopListFragment_ViewBinding<>(target, finder, source);
  }
}
