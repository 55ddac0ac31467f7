/*
 * Fills the header holder's imgType, tvType and tvName by looking up their ids in source when
 * constructed, and nulls them and its own target on unbind. A second unbind finds the target
 * already null and throws IllegalStateException.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class HomeGameRecyAdapter$TypeViewHolder_ViewBinding<T extends HomeGameRecyAdapter.TypeViewHolder> implements Unbinder {
  protected T target;

  public HomeGameRecyAdapter$TypeViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing or wrongly typed view throws here, and the quoted field name appears in the
    // message.
    target.imgType = finder.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgType = null;
    target.tvType = null;
    target.tvName = null;

    this.target = null;
  }
}
