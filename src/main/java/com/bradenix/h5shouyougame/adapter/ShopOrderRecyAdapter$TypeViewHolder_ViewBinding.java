/*
 * Fills the four view fields of an address-style shop order row holder by resource id in the
 * constructor, and nulls them on unbind. findRequiredViewAsType fails, naming the quoted field,
 * when an id is missing or the view has another type. unbind works once, because target is null
 * afterwards.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

public class ShopOrderRecyAdapter$TypeViewHolder_ViewBinding<T extends ShopOrderRecyAdapter.TypeViewHolder> implements Unbinder {
  protected T target;

  public ShopOrderRecyAdapter$TypeViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvShopName = null;
    target.tvTime = null;
    target.tvAddress = null;

    this.target = null;
  }
}
