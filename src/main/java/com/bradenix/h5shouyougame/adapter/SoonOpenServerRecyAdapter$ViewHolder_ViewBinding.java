/*
 * Fills the seven view fields of a SoonOpenServerRecyAdapter.ViewHolder from its item layout, and
 * clears them again later. The constructor must run before any field is used. unbind nulls each
 * field and then drops the target, so a binding can be cleared only once.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

public class SoonOpenServerRecyAdapter$ViewHolder_ViewBinding<T extends SoonOpenServerRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SoonOpenServerRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnCall = finder.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServer = finder.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding that was already cleared has a null target, so a second unbind throws here instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.btnCall = null;
    target.tvName = null;
    target.tvType = null;
    target.tvSize = null;
    target.tvTime = null;
    target.tvServer = null;

    // Dropping the target is what makes the check above catch a repeated unbind.
    this.target = null;
  }
}
