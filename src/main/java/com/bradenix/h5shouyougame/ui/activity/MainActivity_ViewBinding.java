/*
 * Looks up MainActivity's pager, five bottom-tab buttons with their icon and label views, the
 * bottom bar and a tab image, and stores them in the activity's fields. The five buttons also get
 * debounced click listeners that all forward to the activity's onViewClicked, so that one handler
 * tells the tabs apart by view id. The binding keeps its own references to those five button views
 * so unbind can detach the listeners after it has cleared the activity's fields. Unbind may run
 * only once, because it nulls target at the end.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NoSlidePager;

/**
 * The type parameter lets the same binding serve MainActivity subclasses; target stays non-null
 * from construction until unbind.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, since the activity's btnHome field is nulled
   * first.
   */
  private View btnHomeView;

  private View btnGameView;

  private View btnGiftView;

  private View btnShopView;

  private View btnMyView;

  /**
   * Every lookup is required: if source lacks one of these ids, or the view has another type, the
   * Finder fails here instead of leaving a null field.
   */
  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.pagerNoSlide = finder.findRequiredViewAsType(source, R.id.pager_NoSlide, "field 'pagerNoSlide'", NoSlidePager.class);
    View view;
    // One lookup serves both the field and the listener, and the description names both so a
    // failure reports which binding needed the view.
    view = finder.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = finder.castView(view, R.id.btn_home, "field 'btnHome'", RelativeLayout.class);
    btnHomeView = view;
    // Debounced listener: clicks that arrive before the main thread's next pass are dropped, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_game, "field 'btnGame' and method 'onViewClicked'");
    target.btnGame = finder.castView(view, R.id.btn_game, "field 'btnGame'", RelativeLayout.class);
    btnGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHome = finder.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.tvHome = finder.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.imgGame = finder.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", ImageView.class);
    target.tvGame = finder.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
    target.imgGift = finder.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
    target.tvGift = finder.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = finder.castView(view, R.id.btn_gift, "field 'btnGift'", RelativeLayout.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShop = finder.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.tvShop = finder.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = finder.castView(view, R.id.btn_shop, "field 'btnShop'", RelativeLayout.class);
    btnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMy = finder.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.tvMy = finder.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_my, "field 'btnMy' and method 'onViewClicked'");
    target.btnMy = finder.castView(view, R.id.btn_my, "field 'btnMy'", RelativeLayout.class);
    btnMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.imgTab = finder.findRequiredViewAsType(source, R.id.img_tab, "field 'imgTab'", ImageView.class);
  }

  /**
   * Clears the activity's fields, then the listeners, then target; a second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pagerNoSlide = null;
    target.btnHome = null;
    target.btnGame = null;
    target.imgHome = null;
    target.tvHome = null;
    target.imgGame = null;
    target.tvGame = null;
    target.imgGift = null;
    target.tvGift = null;
    target.btnGift = null;
    target.imgShop = null;
    target.tvShop = null;
    target.btnShop = null;
    target.imgMy = null;
    target.tvMy = null;
    target.btnMy = null;
    target.layoutBottom = null;
    target.imgTab = null;

    // Removing the listeners breaks the link from each button back to the activity, so a view that
    // outlives this binding can no longer call onViewClicked.
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnGameView.setOnClickListener(null);
    btnGameView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    btnShopView.setOnClickListener(null);
    btnShopView = null;
    btnMyView.setOnClickListener(null);
    btnMyView = null;

    this.target = null;
  }
}
