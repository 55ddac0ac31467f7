/*
 * Fills the four text views of one point-record row into a PointRecordRecyAdapter.ViewHolder, and
 * releases them. The constructor finds each view by id and casts it to TextView. unbind nulls
 * those fields and drops the holder, so a repeated unbind fails.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class PointRecordRecyAdapter$ViewHolder_ViewBinding<T extends PointRecordRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PointRecordRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when item_bill lacks the id or the view is not a TextView. The
    // quoted field name labels that error.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvBz = finder.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvPoint = null;
    target.tvBz = null;
    target.tvGameName = null;

    this.target = null;
  }
}
