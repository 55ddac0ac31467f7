/*
 * Binds the three buttons, tab indicator, pager and point text of a HomeShopFragment and sends
 * each button's click to its onViewClicked. unbind clears all of it and throws if run a second
 * time.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeShopFragment_ViewBinding<T extends HomeShopFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove click listeners; the indicator, pager and point views get no
   * listener and need no reference.
   */
  private View view2131230953;

  private View view2131230874;

  private View view2131230915;

  /**
   * A missing view, or one of the wrong class, makes the find or cast call throw with the quoted
   * field name, so binding stops at that view.
   */
  public HomeShopFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_zd, "field 'btnZd' and method 'onViewClicked'");
    target.btnZd = finder.castView(view, R.id.btn_zd, "field 'btnZd'", LinearLayout.class);
    view2131230953 = view;
    // Debounced: a click arriving before the previous debounced click's posted re-enable has run
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_duihuan, "field 'btnDuihuan' and method 'onViewClicked'");
    target.btnDuihuan = finder.castView(view, R.id.btn_duihuan, "field 'btnDuihuan'", TextView.class);
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_point, "field 'btnPoint' and method 'onViewClicked'");
    target.btnPoint = finder.castView(view, R.id.btn_point, "field 'btnPoint'", TextView.class);
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.shopViewPager = finder.findRequiredViewAsType(source, R.id.shop_viewPager, "field 'shopViewPager'", ViewPager.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A target already cleared by an earlier unbind makes this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnZd = null;
    target.btnDuihuan = null;
    target.btnPoint = null;
    target.indicator = null;
    target.shopViewPager = null;
    target.tvPoint = null;

    // Removing the listeners releases their captured target, so the views no longer keep the
    // fragment reachable.
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;

    // From here on, any unbind call fails the check above.
    this.target = null;
  }
}
