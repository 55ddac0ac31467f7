/*
 * Gives ButterKnife a factory that takes a finder, a dialog and a view source and builds the
 * EditYaoqingCodeDialog binding.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditYaoqingCodeDialog_ViewBinder implements ViewBinder<EditYaoqingCodeDialog> {
  @Override
  public Unbinder bind(Finder finder, EditYaoqingCodeDialog target, Object source) {
    return new EditYaoqingCodeDialog_ViewBinding<>(target, finder, source);
  }
}
