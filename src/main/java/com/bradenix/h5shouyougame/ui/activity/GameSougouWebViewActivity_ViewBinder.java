/*
 * ButterKnife calls bind on this class; it creates a GameSougouWebViewActivity_ViewBinding, which
 * finds the activity's views and assigns them.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameSougouWebViewActivity_ViewBinder implements ViewBinder<GameSougouWebViewActivity> {
  @Override public Unbinder bind(Finder finder, GameSougouWebViewActivity target, Object source) {
    return new GameSougouWebViewActivity_ViewBinding<>(target, finder, source);
  }
}
