/*
 * Hands ButterKnife an ExchangePTBActivity_ViewBinding for the activity, returned as the Unbinder
 * that later releases its views.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangePTBActivity_ViewBinder implements ViewBinder<ExchangePTBActivity> {
  @Override
  public Unbinder bind(Finder finder, ExchangePTBActivity target, Object source) {
    return new ExchangePTBActivity_ViewBinding<>(target, finder, source);
  }
}
