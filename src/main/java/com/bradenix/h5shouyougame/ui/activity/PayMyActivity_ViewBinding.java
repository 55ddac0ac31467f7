/*
 * Wires PayMyActivity's views. The constructor looks up each required view by id in source through
 * the Finder, casts it and stores it in the matching field of target. For six clickable views it
 * also keeps the View and attaches a debounced listener that forwards the click to
 * target.onViewClicked. unbind reverses this by clearing every field, detaching those listeners
 * and dropping target, so it must run once after the constructor and never again.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

/**
 * T lets a subclass of PayMyActivity reuse this binding; target is the only link to the activity
 * and becomes null after unbind.
 */
public class PayMyActivity_ViewBinding<T extends PayMyActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners after target's
   * fields have been cleared.
   */
  private View clickChongzhiGame;

  private View clickChongzhiZhifubao;

  private View clickChongzhiWechat;

  private View clickChongzhiBt;

  private View clickPayMyWenhao;

  private View clickPayMyHistory;

  public PayMyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for each clickable view: findRequiredView locates it, castView checks its
    // type, and the same reference feeds both the target field and the listener.
    View view;
    target.title_view = finder.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TtitleView.class);
    target.chongzhi_money = finder.findRequiredViewAsType(source, R.id.chongzhi_money, "field 'chongzhi_money'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.chongzhi_game, "field 'chongzhi_game' and method 'onViewClicked'");
    target.chongzhi_game = finder.castView(view, R.id.chongzhi_game, "field 'chongzhi_game'", TextView.class);
    clickChongzhiGame = view;
    // All six listeners call the same onViewClicked, so the activity tells the views apart by id;
    // the debounced base drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chongzhi_zhifubao, "field 'chongzhi_zhifubao' and method 'onViewClicked'");
    target.chongzhi_zhifubao = finder.castView(view, R.id.chongzhi_zhifubao, "field 'chongzhi_zhifubao'", RelativeLayout.class);
    clickChongzhiZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chongzhi_wechat, "field 'chongzhi_wechat' and method 'onViewClicked'");
    target.chongzhi_wechat = finder.castView(view, R.id.chongzhi_wechat, "field 'chongzhi_wechat'", RelativeLayout.class);
    clickChongzhiWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two check boxes are bound only as fields, without listeners of their own.
    target.chongzhi_zhifubao_check = finder.findRequiredViewAsType(source, R.id.chongzhi_zhifubao_check, "field 'chongzhi_zhifubao_check'", CheckBox.class);
    target.chongzhi_wechat_check = finder.findRequiredViewAsType(source, R.id.chongzhi_wechat_check, "field 'chongzhi_wechat_check'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.chongzhi_bt, "field 'chongzhi_bt' and method 'onViewClicked'");
    target.chongzhi_bt = finder.castView(view, R.id.chongzhi_bt, "field 'chongzhi_bt'", TextView.class);
    clickChongzhiBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chongzhi_tip = finder.findRequiredViewAsType(source, R.id.chongzhi_tip, "field 'chongzhi_tip'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_my_wenhao, "field 'pay_my_wenhao' and method 'onViewClicked'");
    target.pay_my_wenhao = finder.castView(view, R.id.pay_my_wenhao, "field 'pay_my_wenhao'", TextView.class);
    clickPayMyWenhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_my_history, "field 'pay_my_history' and method 'onViewClicked'");
    target.pay_my_history = finder.castView(view, R.id.pay_my_history, "field 'pay_my_history'", TextView.class);
    clickPayMyHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are looked up by id and type only; a missing id or a view of another
    // class fails the bind with the quoted description.
    target.chongzhi_title_note = finder.findRequiredViewAsType(source, R.id.chongzhi_title_note, "field 'chongzhi_title_note'", TextView.class);
    target.recycle_paymy_note1 = finder.findRequiredViewAsType(source, R.id.recycle_paymy_note1, "field 'recycle_paymy_note1'", RecyclerView.class);
    target.recycle_paymy_note2 = finder.findRequiredViewAsType(source, R.id.recycle_paymy_note2, "field 'recycle_paymy_note2'", TextView.class);
    target.paymy_choosegame_title = finder.findRequiredViewAsType(source, R.id.paymy_choosegame_title, "field 'paymy_choosegame_title'", TextView.class);
    target.paymy_choosegame_layout = finder.findRequiredViewAsType(source, R.id.paymy_choosegame_layout, "field 'paymy_choosegame_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title_view = null;
    target.chongzhi_money = null;
    target.chongzhi_game = null;
    target.chongzhi_zhifubao = null;
    target.chongzhi_wechat = null;
    target.chongzhi_zhifubao_check = null;
    target.chongzhi_wechat_check = null;
    target.chongzhi_bt = null;
    target.chongzhi_tip = null;
    target.pay_my_wenhao = null;
    target.pay_my_history = null;
    target.chongzhi_title_note = null;
    target.recycle_paymy_note1 = null;
    target.recycle_paymy_note2 = null;
    target.paymy_choosegame_title = null;
    target.paymy_choosegame_layout = null;

    // Listeners are removed from the kept views rather than through target, because the target
    // fields were already nulled above.
    clickChongzhiGame.setOnClickListener(null);
    clickChongzhiGame = null;
    clickChongzhiZhifubao.setOnClickListener(null);
    clickChongzhiZhifubao = null;
    clickChongzhiWechat.setOnClickListener(null);
    clickChongzhiWechat = null;
    clickChongzhiBt.setOnClickListener(null);
    clickChongzhiBt = null;
    clickPayMyWenhao.setOnClickListener(null);
    clickPayMyWenhao = null;
    clickPayMyHistory.setOnClickListener(null);
    clickPayMyHistory = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
