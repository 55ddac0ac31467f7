/*
 * Fills the five view fields of a redemption-code shop order row holder, including the copy button
 * and code text, by resource id in the constructor, and nulls them on unbind. A missing id or a
 * view of another type makes findRequiredViewAsType fail with the quoted field name. unbind works
 * once, because target is null afterwards.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

public class ShopOrderRecyAdapter$ViewHolder_ViewBinding<T extends ShopOrderRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopOrderRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnCopy = finder.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvShopName = null;
    target.tvTime = null;
    target.btnCopy = null;
    target.tvCode = null;

    this.target = null;
  }
}
