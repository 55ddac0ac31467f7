/*
 * Gives ButterKnife a PromptDialog_ViewBinding built for the given target, finder and source,
 * returned as the Unbinder for those bindings.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromptDialog_ViewBinder implements ViewBinder<PromptDialog> {
  @Override
  public Unbinder bind(Finder finder, PromptDialog target, Object source) {
    return new PromptDialog_ViewBinding<>(target, finder, source);
  }
}
