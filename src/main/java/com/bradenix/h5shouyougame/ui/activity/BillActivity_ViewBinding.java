/*
 * Binds the bill screen's views into the fields of a BillActivity and sends clicks on three rows
 * to its onViewClicked, then undoes all of this in unbind. The constructor looks up each view by
 * resource id through the Finder, and the required lookups fail at bind time if a view is missing
 * or has the wrong type. The three clickable views are also kept in fields of this binding so that
 * unbind can detach their listeners. unbind may run only once, because a second call finds target
 * cleared and throws.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; it is the same view that is stored
   * in target.btnPtb.
   */
  private View clickPtbView;

  private View clickBindPtbView;

  private View clickPointView;

  public BillActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.imgPtb = finder.findRequiredViewAsType(source, R.id.img_ptb, "field 'imgPtb'", ImageView.class);
    target.tvPtb = finder.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    // The view is looked up untyped first because the same instance is needed both as the typed
    // field and as the host of the click listener.
    view = finder.findRequiredView(source, R.id.btn_ptb, "field 'btnPtb' and method 'onViewClicked'");
    target.btnPtb = finder.castView(view, R.id.btn_ptb, "field 'btnPtb'", RelativeLayout.class);
    clickPtbView = view;
    // The debouncing listener collapses rapid repeated clicks, so onViewClicked does not fire
    // twice for one quick double tap; the activity tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBindPtb = finder.findRequiredViewAsType(source, R.id.img_bind_ptb, "field 'imgBindPtb'", ImageView.class);
    target.tvBindPtb = finder.findRequiredViewAsType(source, R.id.tv_bind_ptb, "field 'tvBindPtb'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_bind_ptb, "field 'btnBindPtb' and method 'onViewClicked'");
    target.btnBindPtb = finder.castView(view, R.id.btn_bind_ptb, "field 'btnBindPtb'", RelativeLayout.class);
    clickBindPtbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPoint = finder.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_point, "field 'btnPoint' and method 'onViewClicked'");
    target.btnPoint = finder.castView(view, R.id.btn_point, "field 'btnPoint'", RelativeLayout.class);
    clickPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.gameViewPager = finder.findRequiredViewAsType(source, R.id.game_viewPager, "field 'gameViewPager'", ViewPager.class);
  }

  /**
   * Clears every field this binding set, so the views can be released while the activity object
   * lives on.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so this guard makes a second unbind fail loudly
    // instead of calling methods on null click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.imgPtb = null;
    target.tvPtb = null;
    target.btnPtb = null;
    target.imgBindPtb = null;
    target.tvBindPtb = null;
    target.btnBindPtb = null;
    target.imgPoint = null;
    target.tvPoint = null;
    target.btnPoint = null;
    target.magicIndicator = null;
    target.gameViewPager = null;

    // The anonymous listeners capture target, so they are removed here; otherwise a view would
    // still hold the activity and could call it after unbinding.
    clickPtbView.setOnClickListener(null);
    clickPtbView = null;
    clickBindPtbView.setOnClickListener(null);
    clickBindPtbView = null;
    clickPointView.setOnClickListener(null);
    clickPointView = null;

    this.target = null;
  }
}
