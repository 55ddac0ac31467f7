/*
 * Connects a GameMyGameFragment to its layout views and later releases them. The constructor looks
 * up five view ids in source through the Finder and assigns them directly to the fragment's
 * package-visible fields; it fails if any id is missing or has the wrong type. unbind sets those
 * same fields to null and drops the target.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bradenix.h5shouyougame.R;

public class GameMyGameFragment_ViewBinding<T extends GameMyGameFragment> implements Unbinder {
  protected T target;

  public GameMyGameFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gameRecy = finder.findRequiredViewAsType(source, R.id.game_recy, "field 'gameRecy'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.bt_no_data = finder.findRequiredViewAsType(source, R.id.bt_no_data, "field 'bt_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameRecy = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;
    target.bt_no_data = null;

    this.target = null;
  }
}
