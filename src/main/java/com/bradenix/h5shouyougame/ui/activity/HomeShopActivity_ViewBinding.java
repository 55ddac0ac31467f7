/*
 * Assigns HomeShopActivity's view fields from the layout and routes clicks on the bill, exchange
 * and points buttons to onViewClicked. The constructor does every lookup at once and throws on any
 * missing required view. unbind reverses this by nulling the fields and clearing the listeners,
 * and it may run only once.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeShopActivity_ViewBinding<T extends HomeShopActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View btnZdView;

  private View btnDuihuanView;

  private View btnPointView;

  public HomeShopActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.btn_zd, "field 'btnZd' and method 'onViewClicked'");
    target.btnZd = finder.castView(view, R.id.btn_zd, "field 'btnZd'", LinearLayout.class);
    btnZdView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_duihuan, "field 'btnDuihuan' and method 'onViewClicked'");
    target.btnDuihuan = finder.castView(view, R.id.btn_duihuan, "field 'btnDuihuan'", TextView.class);
    btnDuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_point, "field 'btnPoint' and method 'onViewClicked'");
    target.btnPoint = finder.castView(view, R.id.btn_point, "field 'btnPoint'", TextView.class);
    btnPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.shopViewPager = finder.findRequiredViewAsType(source, R.id.shop_viewPager, "field 'shopViewPager'", ViewPager.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.btn_back = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnZd = null;
    target.btnDuihuan = null;
    target.btnPoint = null;
    target.indicator = null;
    target.shopViewPager = null;
    target.tvPoint = null;
    target.btn_back = null;

    // Each listener holds a reference to target, so clearing them releases the activity.
    btnZdView.setOnClickListener(null);
    btnZdView = null;
    btnDuihuanView.setOnClickListener(null);
    btnDuihuanView = null;
    btnPointView.setOnClickListener(null);
    btnPointView = null;

    this.target = null;
  }
}
