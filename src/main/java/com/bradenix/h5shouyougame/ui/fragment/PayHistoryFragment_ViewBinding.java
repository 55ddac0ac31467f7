/*
 * Fills the four view fields of a PayHistoryFragment from the layout by resource id and clears
 * them again in unbind. None of these views gets a listener here; refresh and load-more listeners
 * are set by the fragment itself. Every id is required, so a layout without one of them fails
 * while binding.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bradenix.h5shouyougame.R;

public class PayHistoryFragment_ViewBinding<T extends PayHistoryFragment> implements Unbinder {
  protected T target;

  public PayHistoryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyHistory = finder.findRequiredViewAsType(source, R.id.recy_chongzhi_history, "field 'recyHistory'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyHistory = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    // Clearing target makes any later unbind call hit the guard above.
    this.target = null;
  }
}
