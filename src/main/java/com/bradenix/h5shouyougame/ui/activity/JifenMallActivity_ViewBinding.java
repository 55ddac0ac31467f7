/*
 * Connects the points-mall layout to a JifenMallActivity. The constructor finds three buttons,
 * routes their clicks to the activity's onViewClicked, and assigns the tab indicator, the pager
 * and the balance text. unbind reverses this: it clears the activity's fields, detaches the three
 * listeners through the saved views, and clears target so that a second unbind throws.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JifenMallActivity_ViewBinding<T extends JifenMallActivity> implements Unbinder {
  protected T target;

  /**
   * Saved so unbind can detach the listener after target.btnZd has been cleared; the next two
   * fields do the same for the other buttons.
   */
  private View btnZdClickView;

  private View btnDuihuanClickView;

  private View btnPointClickView;

  public JifenMallActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_zd, "field 'btnZd' and method 'onViewClicked'");
    // btnZd is cast to LinearLayout while the other two buttons are TextViews, matching the
    // activity's field types.
    target.btnZd = finder.castView(view, R.id.btn_zd, "field 'btnZd'", LinearLayout.class);
    btnZdClickView = view;
    // Debounced so that a rapid repeat tap is dropped; onViewClicked branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_duihuan, "field 'btnDuihuan' and method 'onViewClicked'");
    target.btnDuihuan = finder.castView(view, R.id.btn_duihuan, "field 'btnDuihuan'", TextView.class);
    btnDuihuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_point, "field 'btnPoint' and method 'onViewClicked'");
    target.btnPoint = finder.castView(view, R.id.btn_point, "field 'btnPoint'", TextView.class);
    btnPointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so each is found and type-checked in one call; a missing id
    // throws.
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.shopViewPager = finder.findRequiredViewAsType(source, R.id.shop_viewPager, "field 'shopViewPager'", ViewPager.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnZd = null;
    target.btnDuihuan = null;
    target.btnPoint = null;
    target.indicator = null;
    target.shopViewPager = null;
    target.tvPoint = null;

    // Detaching the listeners releases their captured reference to the activity.
    btnZdClickView.setOnClickListener(null);
    btnZdClickView = null;
    btnDuihuanClickView.setOnClickListener(null);
    btnDuihuanClickView = null;
    btnPointClickView.setOnClickListener(null);
    btnPointClickView = null;

    this.target = null;
  }
}
