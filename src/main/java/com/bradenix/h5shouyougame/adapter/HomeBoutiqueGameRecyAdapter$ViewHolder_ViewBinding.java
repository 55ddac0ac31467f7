/*
 * Fills the four view fields of a HomeBoutiqueGameRecyAdapter.ViewHolder by looking up each id in
 * source through the Finder, and clears them again on unbind. All lookups happen in the
 * constructor. unbind drops the target, so a second call throws IllegalStateException.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

public class HomeBoutiqueGameRecyAdapter$ViewHolder_ViewBinding<T extends HomeBoutiqueGameRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeBoutiqueGameRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that message.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBiaoqian = finder.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tvBiaoqian'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvName = null;
    target.tvType = null;
    target.tvBiaoqian = null;

    this.target = null;
  }
}
