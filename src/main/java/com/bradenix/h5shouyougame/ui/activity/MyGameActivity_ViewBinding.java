/*
 * Binds MyGameActivity's back button, title text, manage button, tab indicator and pager from the
 * given source, failing at once if any id is missing or has the wrong type. The back and manage
 * buttons share one debounced path into onViewClicked, which tells them apart by id. The two
 * button views are also kept here so unbind can remove their listeners after clearing the
 * activity's fields; a second unbind throws.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyGameActivity_ViewBinding<T extends MyGameActivity> implements Unbinder {
  protected T target;

  private View btnBackView;

  private View btnManagerView;

  public MyGameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_manager, "field 'btnManager' and method 'onViewClicked'");
    // btn_manager is bound as a TextView because the activity switches its text between the manage
    // and cancel labels.
    target.btnManager = finder.castView(view, R.id.btn_manager, "field 'btnManager'", TextView.class);
    btnManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.gameViewPager = finder.findRequiredViewAsType(source, R.id.game_viewPager, "field 'gameViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.btnManager = null;
    target.magicIndicator = null;
    target.gameViewPager = null;

    // Detaching the listeners stops late clicks from reaching an activity whose fields are already
    // null.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnManagerView.setOnClickListener(null);
    btnManagerView = null;

    this.target = null;
  }
}
