/*
 * Creates the ChongzhiHistoryActivity_ViewBinding that fills in a recharge-history activity's
 * views and returns it as their Unbinder.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChongzhiHistoryActivity_ViewBinder implements ViewBinder<ChongzhiHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, ChongzhiHistoryActivity target, Object source) {
    return new ChongzhiHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
