/*
 * Finds MyRebateActivity's six views by id in the given source and routes the back button's clicks
 * to onViewClicked. unbind undoes both. Every lookup is required, so a missing id fails in the
 * constructor with a message naming the field, and for the back button also the method. The
 * debouncing listener drops repeat taps that come in quick succession. unbind nulls the fields,
 * detaches the listener from the kept view, and nulls target last, so a second call throws.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bradenix.h5shouyougame.R;

public class MyRebateActivity_ViewBinding<T extends MyRebateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnBack so unbind can still remove the click listener after that field
   * is nulled.
   */
  private View btnBackView;

  public MyRebateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The listener captures target and calls onViewClicked on it for each accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    target.gameRecy = finder.findRequiredViewAsType(source, R.id.game_recy, "field 'gameRecy'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.btnBack = null;
    target.layoutTitle = null;
    target.gameRecy = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    // Removing the listener stops the view from calling back into the activity once the bindings
    // are cleared.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    this.target = null;
  }
}
