/*
 * Fills the six TextView fields of a FullCouponIncalidAdapter.ViewHolder from its layout. unbind
 * clears those fields and then drops the target, so a binding can be cleared only once.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class FullCouponIncalidAdapter$ViewHolder_ViewBinding<T extends FullCouponIncalidAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FullCouponIncalidAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not a TextView, and the quoted field
    // name appears in the error.
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCondition = finder.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnReceive = finder.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", TextView.class);
    target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrice = null;
    target.tvCondition = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.btnReceive = null;
    target.tvMsg = null;

    this.target = null;
  }
}
