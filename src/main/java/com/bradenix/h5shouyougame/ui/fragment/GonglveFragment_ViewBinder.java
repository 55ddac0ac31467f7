/*
 * Returns a new GonglveFragment_ViewBinding for the target; the returned Unbinder later clears the
 * same view fields.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GonglveFragment_ViewBinder implements ViewBinder<GonglveFragment> {
  @Override
  public Unbinder bind(Finder finder, GonglveFragment target, Object source) {
    return new GonglveFragment_ViewBinding<>(target, finder, source);
  }
}
