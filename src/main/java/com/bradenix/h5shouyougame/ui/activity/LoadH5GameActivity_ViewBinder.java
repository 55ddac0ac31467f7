/*
 * Hands ButterKnife a binding for LoadH5GameActivity: bind builds a
 * LoadH5GameActivity_ViewBinding, which assigns the screen's views immediately.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadH5GameActivity_ViewBinder implements ViewBinder<LoadH5GameActivity> {
  @Override
  public Unbinder bind(Finder finder, LoadH5GameActivity target, Object source) {
    return new LoadH5GameActivity_ViewBinding<>(target, finder, source);
  }
}
