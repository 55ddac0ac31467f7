/*
 * Attaches the icon, name, copy button, code, time and row-container views of a gift row to its
 * holder and detaches them on unbind. The binding holds the holder until unbind, after which a
 * second unbind throws.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

public class MyGiftRecyAdapter$ViewHolder_ViewBinding<T extends MyGiftRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyGiftRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or the view is not of the
    // given class, and the field name appears in the message.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvGiftName = finder.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.btnCopy = finder.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlLayoutItem = finder.findRequiredViewAsType(source, R.id.rl_layout_item, "field 'rlLayoutItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvGiftName = null;
    target.btnCopy = null;
    target.tvCode = null;
    target.tvTime = null;
    target.rlLayoutItem = null;

    // Dropping the holder reference lets the row's views be collected.
    this.target = null;
  }
}
