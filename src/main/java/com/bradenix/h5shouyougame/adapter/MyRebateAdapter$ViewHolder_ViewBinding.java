/*
 * Stores a rebate row's time, price and remark text views on its holder. On unbind it nulls those
 * views and its own holder reference.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class MyRebateAdapter$ViewHolder_ViewBinding<T extends MyRebateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyRebateAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws with the quoted field name if the row layout lacks the id or holds another view type
    // there.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvPrice = null;
    target.tvRemark = null;

    this.target = null;
  }
}
