/*
 * Butter Knife's entry point for this fragment, whose bind builds a PayPTBFragment_ViewBinding and
 * returns it as the Unbinder.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PayPTBFragment_ViewBinder implements ViewBinder<PayPTBFragment> {
  @Override public Unbinder bind(Finder finder, PayPTBFragment target, Object source) {
    return new PayPTBFragment_ViewBinding<>(target, finder, source);
  }
}
