/*
 * Fills the time and server TextViews of a server-list ViewHolder, looking each up by id in the
 * source, then clears them again on unbind, which may run only once.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class GameDetServerRecyAdapter$ViewHolder_ViewBinding<T extends GameDetServerRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameDetServerRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServer = finder.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvServer = null;

    this.target = null;
  }
}
