/*
 * Gives ButterKnife a ReceiveGiftDialog_ViewBinding built for the given target, finder and source,
 * returned as the Unbinder for those bindings.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveGiftDialog_ViewBinder implements ViewBinder<ReceiveGiftDialog> {
  @Override
  public Unbinder bind(Finder finder, ReceiveGiftDialog target, Object source) {
    return new ReceiveGiftDialog_ViewBinding<>(target, finder, source);
  }
}
