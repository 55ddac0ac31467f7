/*
 * Binds GameCollectFragment's views by resource id and routes clicks on the select-all and delete
 * buttons to onViewClicked through debouncing listeners. The two button views are kept in fields
 * of their own, so unbind can detach their listeners after clearing the target's fields. unbind
 * reverses everything the constructor set up.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bradenix.h5shouyougame.R;

public class GameCollectFragment_ViewBinding<T extends GameCollectFragment> implements Unbinder {
  protected T target;

  private View btnSelectAllView;

  private View btnDeleteView;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public GameCollectFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyMsg = finder.findRequiredViewAsType(source, R.id.recy_msg, "field 'recyMsg'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.imgGou = finder.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
    View view;
    // One lookup serves both the typed field and the listener. The description names both the
    // field and the method, and appears in the error message if the id is missing.
    view = finder.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll' and method 'onViewClicked'");
    target.btnSelectAll = finder.castView(view, R.id.btn_select_all, "field 'btnSelectAll'", LinearLayout.class);
    btnSelectAllView = view;
    // ButterKnife's debouncing listener drops repeated clicks that come before the previous one is
    // handled. The clicked view is passed on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'", RelativeLayout.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyMsg = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;
    target.imgGou = null;
    target.btnSelectAll = null;
    target.btnDelete = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    this.target = null;
  }
}
