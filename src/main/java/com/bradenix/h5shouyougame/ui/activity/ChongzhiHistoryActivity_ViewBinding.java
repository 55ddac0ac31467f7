/*
 * Assigns the recharge-history screen's title bar, view pager and tab layout to the target
 * activity's fields. unbind nulls them again. No views here have click handlers, so there are no
 * listeners to detach, and a second unbind throws.
 */
package com.bradenix.h5shouyougame.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class ChongzhiHistoryActivity_ViewBinding<T extends ChongzhiHistoryActivity> implements Unbinder {
  protected T target;

  public ChongzhiHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_view = finder.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TtitleView.class);
    target.pay_vp = finder.findRequiredViewAsType(source, R.id.pay_vp, "field 'pay_vp'", ViewPager.class);
    target.pay_tl = finder.findRequiredViewAsType(source, R.id.pay_tl, "field 'pay_tl'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_view = null;
    target.pay_vp = null;
    target.pay_tl = null;

    this.target = null;
  }
}
