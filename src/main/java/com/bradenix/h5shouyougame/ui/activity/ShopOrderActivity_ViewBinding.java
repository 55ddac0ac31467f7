/*
 * Assigns the five views ShopOrderActivity uses. Each required id is looked up in the source and
 * type-checked, so a missing or mistyped view fails at bind time rather than on first use. unbind
 * clears those fields and the target. None of these views gets a click listener.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class ShopOrderActivity_ViewBinding<T extends ShopOrderActivity> implements Unbinder {
  protected T target;

  public ShopOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.recyShop = finder.findRequiredViewAsType(source, R.id.recy_shop, "field 'recyShop'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.recyShop = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    this.target = null;
  }
}
