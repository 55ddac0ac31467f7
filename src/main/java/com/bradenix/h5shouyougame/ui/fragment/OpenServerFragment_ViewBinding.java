/*
 * Looks up by id the four views OpenServerFragment uses and assigns them to its fields. unbind
 * nulls those fields and drops the target, so a second unbind throws.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bradenix.h5shouyougame.R;

public class OpenServerFragment_ViewBinding<T extends OpenServerFragment> implements Unbinder {
  protected T target;

  public OpenServerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, if the view is missing or not of the
    // given type. All four fields are therefore non-null once construction succeeds.
    target.recyGame = finder.findRequiredViewAsType(source, R.id.recy_game, "field 'recyGame'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyGame = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    this.target = null;
  }
}
