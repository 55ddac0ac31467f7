/*
 * Assigns BalanceActivity's annotated fields from views found in the source and sends clicks on
 * the back and recharge buttons to the one onViewClicked, which tells them apart by view id.
 * unbind nulls each field, detaches both listeners and throws if it is called twice.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bradenix.h5shouyougame.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept so unbind can remove its listener after the target field is nulled.
   */
  private View view2131230851;

  /**
   * Recharge button view, kept for the same reason as the back button.
   */
  private View view2131230865;

  @UiThread
  public BalanceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The local view is reused for each clickable lookup, so each listener is attached right after
    // its own lookup, before the next reassignment.
    View view;
    // findRequiredViewAsType also checks the view's class, so changing the element type behind any
    // of these ids breaks binding.
    target.gameRecy = finder.findRequiredViewAsType(source, R.id.game_recy, "field 'gameRecy'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_cz, "field 'btnCz' and method 'onViewClicked'");
    target.btnCz = finder.castView(view, R.id.btn_cz, "field 'btnCz'", TextView.class);
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bing_num = finder.findRequiredViewAsType(source, R.id.bing_num, "field 'bing_num'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameRecy = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;
    target.btnBack = null;
    target.layoutTitle = null;
    target.btnCz = null;
    target.bing_num = null;

    // Listeners are cleared through the saved views because the target's button fields were set to
    // null above.
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;

    this.target = null;
  }
}
