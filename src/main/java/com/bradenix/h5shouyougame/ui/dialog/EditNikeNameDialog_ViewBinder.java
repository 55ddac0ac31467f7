/*
 * Gives ButterKnife a factory that takes a finder, a dialog and a view source and builds the
 * EditNikeNameDialog binding.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditNikeNameDialog_ViewBinder implements ViewBinder<EditNikeNameDialog> {
  @Override
  public Unbinder bind(Finder finder, EditNikeNameDialog target, Object source) {
    return new EditNikeNameDialog_ViewBinding<>(target, finder, source);
  }
}
