/*
 * Hands ButterKnife a binding for JifenMallActivity: bind builds a JifenMallActivity_ViewBinding,
 * which finds the views and attaches click handlers at once.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JifenMallActivity_ViewBinder implements ViewBinder<JifenMallActivity> {
  @Override
  public Unbinder bind(Finder finder, JifenMallActivity target, Object source) {
    return new JifenMallActivity_ViewBinding<>(target, finder, source);
  }
}
