/*
 * Hands ButterKnife a binding for InviteFriendActivity: bind creates an
 * InviteFriendActivity_ViewBinding, which finds the views and attaches click handlers at once.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFriendActivity_ViewBinder implements ViewBinder<InviteFriendActivity> {
  @Override
  public Unbinder bind(Finder finder, InviteFriendActivity target, Object source) {
    return new InviteFriendActivity_ViewBinding<>(target, finder, source);
  }
}
