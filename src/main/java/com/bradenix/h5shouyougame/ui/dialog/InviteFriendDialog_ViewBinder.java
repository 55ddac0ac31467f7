/*
 * Gives ButterKnife an InviteFriendDialog_ViewBinding built for the given target, finder and
 * source, returned as the Unbinder that later clears those bindings.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFriendDialog_ViewBinder implements ViewBinder<InviteFriendDialog> {
  @Override
  public Unbinder bind(Finder finder, InviteFriendDialog target, Object source) {
    return new InviteFriendDialog_ViewBinding<>(target, finder, source);
  }
}
