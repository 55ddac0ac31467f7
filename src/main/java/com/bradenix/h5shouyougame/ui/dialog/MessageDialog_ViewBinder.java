/*
 * Gives ButterKnife a MessageDialog_ViewBinding built for the given target, finder and source,
 * returned as the Unbinder for those bindings.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageDialog_ViewBinder implements ViewBinder<MessageDialog> {
  @Override
  public Unbinder bind(Finder finder, MessageDialog target, Object source) {
    return new MessageDialog_ViewBinding<>(target, finder, source);
  }
}
