/*
 * Creates the ButterKnife binding for a SoonOpenServerRecyAdapter.ViewHolder. bind passes the
 * finder, holder and source view to the binding's constructor, which does every lookup.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SoonOpenServerRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<SoonOpenServerRecyAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, SoonOpenServerRecyAdapter.ViewHolder target, Object source) {
    return new SoonOpenServerRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
