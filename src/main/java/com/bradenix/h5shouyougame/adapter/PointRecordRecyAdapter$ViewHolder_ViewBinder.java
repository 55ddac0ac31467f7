/*
 * Supplies ButterKnife with a binder for the point-record row holder: each bind call returns a new
 * binding that fills the holder's four text views and can clear them again.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PointRecordRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<PointRecordRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PointRecordRecyAdapter.ViewHolder target, Object source) {
    return new PointRecordRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
