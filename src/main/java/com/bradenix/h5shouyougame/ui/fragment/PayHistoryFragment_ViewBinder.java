/*
 * Gives ButterKnife a binder that creates a PayHistoryFragment_ViewBinding for the fragment and
 * returns it as the unbinder.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayHistoryFragment_ViewBinder
    implements ViewBinder<PayHistoryFragment> {
  @Override
  public Unbinder bind(Finder finder, PayHistoryFragment target, Object source) {
    return new PayHistoryFragment_ViewBinding<>(target, finder, source);
  }
}
