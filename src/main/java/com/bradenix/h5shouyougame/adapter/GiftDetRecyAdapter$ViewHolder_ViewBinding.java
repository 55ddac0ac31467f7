/*
 * Looks up each view of a gift row by resource id into the holder's fields and clears them on
 * unbind. Each lookup requires the view to exist with the given type, and a null target marks the
 * binding as already released.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class GiftDetRecyAdapter$ViewHolder_ViewBinding<T extends GiftDetRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GiftDetRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnLingqu = finder.findRequiredViewAsType(source, R.id.btn_lingqu, "field 'btnLingqu'", TextView.class);
    target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.llLayoutItem = finder.findRequiredViewAsType(source, R.id.ll_layout_item, "field 'llLayoutItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind call finds the target null and throws rather than clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvName = null;
    target.tvNum = null;
    target.btnLingqu = null;
    target.tvJieshao = null;
    target.llLayoutItem = null;

    this.target = null;
  }
}
