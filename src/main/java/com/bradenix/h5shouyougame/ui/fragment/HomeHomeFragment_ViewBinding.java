/*
 * Fills the home fragment's view fields from source by id and attaches click handling to eleven of
 * them, all routed to the fragment's one onViewClicked method with the clicked view. Every lookup
 * is required and cast to the field's declared type, so a missing id or a view of another type
 * fails during construction. Each clickable view is also kept in a private field here, so unbind
 * can detach its listener after the fragment's fields are nulled. unbind can run once; target is
 * cleared at the end and a second call throws.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.BtnTtitleView;
import com.bradenix.h5shouyougame.ui.view.GoTopView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeHomeFragment_ViewBinding<T extends HomeHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these private fields holds one clickable view found in the constructor, paired with it
   * by the assignment right after its cast. unbind uses them to remove the listeners, since the
   * fragment's own field for that view is already null by then.
   */
  private View view2131230867;

  private View view2131230919;

  private View view2131230844;

  private View view2131230911;

  private View view2131230885;

  private View view2131230907;

  private View view2131230848;

  private View view2131230903;

  private View view2131230902;

  private View view2131230939;

  private View view2131230879;

  /**
   * target is final because each anonymous listener captures it and calls onViewClicked on it.
   */
  public HomeHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // gotopview, homehome and homeBanner are plain lookups with no click handler and no private
    // copy.
    target.gotopview = finder.findRequiredViewAsType(source, R.id.gotopview, "field 'gotopview'", GoTopView.class);
    target.homehome = finder.findRequiredViewAsType(source, R.id.homehome, "field 'homehome'", RelativeLayout.class);
    target.homeBanner = finder.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    // Reused for each clickable view: findRequiredView returns it untyped, castView checks and
    // converts it for the fragment field, and the same reference is saved for unbind.
    View view;
    // The description text names both the field and the click method, so a failure message points
    // at both.
    view = finder.findRequiredView(source, R.id.btn_discount, "field 'btnDiscount' and method 'onViewClicked'");
    target.btnDiscount = finder.castView(view, R.id.btn_discount, "field 'btnDiscount'", RelativeLayout.class);
    view2131230867 = view;
    // The listener filters rapid repeated clicks before calling doClick, which hands the view to
    // onViewClicked; the fragment tells the eleven buttons apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ranking, "field 'btnRanking' and method 'onViewClicked'");
    target.btnRanking = finder.castView(view, R.id.btn_ranking, "field 'btnRanking'", RelativeLayout.class);
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_activity, "field 'btnActivity' and method 'onViewClicked'");
    target.btnActivity = finder.castView(view, R.id.btn_activity, "field 'btnActivity'", RelativeLayout.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_openserver, "field 'btnOpenserver' and method 'onViewClicked'");
    target.btnOpenserver = finder.castView(view, R.id.btn_openserver, "field 'btnOpenserver'", RelativeLayout.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lists such as this one are bound without a listener, so unbind only nulls the field.
    target.homeBoutiqueGame = finder.findRequiredViewAsType(source, R.id.home_Boutique_game, "field 'homeBoutiqueGame'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_hot, "field 'btnHot' and method 'onViewClicked'");
    target.btnHot = finder.castView(view, R.id.btn_hot, "field 'btnHot'", TextView.class);
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onViewClicked'");
    target.btnNew = finder.castView(view, R.id.btn_new, "field 'btnNew'", TextView.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeHotNewGame = finder.findRequiredViewAsType(source, R.id.home_hot_new_game, "field 'homeHotNewGame'", RecyclerView.class);
    // Same field name as in the gift fragment but bound from a different id.
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.btn_all_type, "field 'btnAllType' and method 'onViewClicked'");
    target.btnAllType = finder.castView(view, R.id.btn_all_type, "field 'btnAllType'", LinearLayout.class);
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeGameType = finder.findRequiredViewAsType(source, R.id.home_game_type, "field 'homeGameType'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_more_jp, "field 'btnMoreJp' and method 'onViewClicked'");
    target.btnMoreJp = finder.castView(view, R.id.btn_more_jp, "field 'btnMoreJp'", LinearLayout.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", BtnTtitleView.class);
    view = finder.findRequiredView(source, R.id.btn_more_game, "field 'btnMoreGame' and method 'onViewClicked'");
    target.btnMoreGame = finder.castView(view, R.id.btn_more_game, "field 'btnMoreGame'", LinearLayout.class);
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_smallaccount, "field 'btnSmallAccount' and method 'onViewClicked'");
    target.btnSmallAccount = finder.castView(view, R.id.btn_smallaccount, "field 'btnSmallAccount'", RelativeLayout.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_full_coupon, "field 'btnFullCoupon' and method 'onViewClicked'");
    target.btnFullCoupon = finder.castView(view, R.id.btn_full_coupon, "field 'btnFullCoupon'", ImageView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two no-data containers are bound without listeners.
    target.llHotNewGameNoData = finder.findRequiredViewAsType(source, R.id.ll_hot_new_game_nodata, "field 'llHotNewGameNoData'", LinearLayout.class);
    target.llJingpinGameNoData = finder.findRequiredViewAsType(source, R.id.ll_jingpin_game_nodata, "field 'llJingpinGameNoData'", LinearLayout.class);
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.gamePager = finder.findRequiredViewAsType(source, R.id.game_pager, "field 'gamePager'", ViewPager.class);
    // The last two lookups bind the message row and its text; neither gets a click handler.
    target.home_message_layout = finder.findRequiredViewAsType(source, R.id.home_message_layout, "field 'home_message_layout'", LinearLayout.class);
    target.home_message_note = finder.findRequiredViewAsType(source, R.id.home_message_note, "field 'home_message_note'", TextView.class);
  }

  /**
   * Order matters: the fragment's fields are nulled first, then each saved view's listener is
   * removed, then target itself is cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gotopview = null;
    target.homehome = null;
    target.homeBanner = null;
    target.btnDiscount = null;
    target.btnRanking = null;
    target.btnActivity = null;
    target.btnOpenserver = null;
    target.homeBoutiqueGame = null;
    target.btnHot = null;
    target.btnNew = null;
    target.homeHotNewGame = null;
    target.SmartRefresh = null;
    target.btnAllType = null;
    target.homeGameType = null;
    target.btnMoreJp = null;
    target.layoutTitle = null;
    target.btnMoreGame = null;
    target.btnSmallAccount = null;
    target.btnFullCoupon = null;
    target.llHotNewGameNoData = null;
    target.llJingpinGameNoData = null;
    target.magicIndicator = null;
    target.gamePager = null;
    target.home_message_layout = null;
    target.home_message_note = null;

    // Removing each listener drops the anonymous class's reference to target, so a view that
    // outlives the fragment does not keep it reachable.
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;

    // Clearing target last is what makes a second unbind throw at the null check.
    this.target = null;
  }
}
