/*
 * Binds InviteActivity's layout views into its fields and sends clicks on the back and invite
 * buttons to onViewClicked(View). The constructor looks up every view at once, so the layout must
 * already be set. unbind() clears the fields and the two listeners, and it can run only once.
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

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  private View btnBackView;

  private View btnInviteView;

  /**
   * findRequiredView plus castView keeps the untyped view for the listener and for unbind(). The
   * other views are fetched and typed in one step with findRequiredViewAsType. A missing or
   * wrongly typed view throws, and the message carries the quoted field description.
   */
  public InviteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The listener captures the final target, so the view keeps a reference to the activity until
    // unbind() clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = finder.castView(view, R.id.btn_invite, "field 'btnInvite'", TextView.class);
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvInviteNum = finder.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.recyInvite = finder.findRequiredViewAsType(source, R.id.recy_invite, "field 'recyInvite'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a repeat call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.btnInvite = null;
    target.tvMoney = null;
    target.tvInviteNum = null;
    target.recyInvite = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    // Listeners are removed through the binding's own view copies, since the target's fields were
    // nulled just above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    btnInviteView.setOnClickListener(null);
    btnInviteView = null;

    this.target = null;
  }
}
