/*
 * Binds the pay screen's widgets into a PayDiscountFragment and routes clicks on ten of them to
 * its onViewClicked, then undoes all of it in unbind. The constructor looks each view up by
 * resource id in source, writes it into the target's field and, for clickable ones, keeps the raw
 * view in a private field and attaches a debouncing listener. unbind must run at most once: it
 * clears the target's fields, removes every stored listener and drops the target.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class PayDiscountFragment_ViewBinding<T extends PayDiscountFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  protected T target;

  /**
   * Each *ClickView field holds the view that received a listener, so unbind can detach it even
   * after the target's own field has been nulled.
   */
  private View btnSelectGameClickView;

  private View btn10ClickView;

  private View btn30ClickView;

  private View btn50ClickView;

  private View btn100ClickView;

  private View btn500ClickView;

  private View btn1000ClickView;

  private View btnZfbClickView;

  private View btnWxClickView;

  private View btnPayClickView;

  /**
   * Any missing required id makes the finder throw, with the quoted field and method description
   * in its message, so the layout must contain every id used here.
   */
  public PayDiscountFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    // The same view is looked up once and reused for both the typed field and the click listener.
    view = finder.findRequiredView(source, R.id.btn_select_game, "field 'btnSelectGame' and method 'onViewClicked'");
    target.btnSelectGame = finder.castView(view, R.id.btn_select_game, "field 'btnSelectGame'", LinearLayout.class);
    btnSelectGameClickView = view;
    // ButterKnife's debouncing listener ignores a click that comes in quick succession after
    // another debounced click, which guards against double taps on the payment buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onViewClicked, so the fragment has to tell the buttons
        // apart by the view it is passed.
        target.onViewClicked(p0);
      }
    });
    // tvBili only gets a field and no listener, like tvGameName, editPay and tvYuan.
    target.tvBili = finder.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_10, "field 'btn10' and method 'onViewClicked'");
    target.btn10 = finder.castView(view, R.id.btn_10, "field 'btn10'", TextView.class);
    btn10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_30, "field 'btn30' and method 'onViewClicked'");
    target.btn30 = finder.castView(view, R.id.btn_30, "field 'btn30'", TextView.class);
    btn30ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_50, "field 'btn50' and method 'onViewClicked'");
    target.btn50 = finder.castView(view, R.id.btn_50, "field 'btn50'", TextView.class);
    btn50ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_100, "field 'btn100' and method 'onViewClicked'");
    target.btn100 = finder.castView(view, R.id.btn_100, "field 'btn100'", TextView.class);
    btn100ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_500, "field 'btn500' and method 'onViewClicked'");
    target.btn500 = finder.castView(view, R.id.btn_500, "field 'btn500'", TextView.class);
    btn500ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_1000, "field 'btn1000' and method 'onViewClicked'");
    target.btn1000 = finder.castView(view, R.id.btn_1000, "field 'btn1000'", TextView.class);
    btn1000ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount input and its unit label are bound for reading and display only; no listener is
    // attached here.
    target.editPay = finder.findRequiredViewAsType(source, R.id.edit_pay, "field 'editPay'", EditText.class);
    target.tvYuan = finder.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_zfb, "field 'btnZfb' and method 'onViewClicked'");
    target.btnZfb = finder.castView(view, R.id.btn_zfb, "field 'btnZfb'", RelativeLayout.class);
    btnZfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = finder.castView(view, R.id.btn_wx, "field 'btnWx'", RelativeLayout.class);
    btnWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing the already nulled click views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to it.
    target.tvGameName = null;
    target.btnSelectGame = null;
    target.tvBili = null;
    target.btn10 = null;
    target.btn30 = null;
    target.btn50 = null;
    target.btn100 = null;
    target.btn500 = null;
    target.btn1000 = null;
    target.editPay = null;
    target.tvYuan = null;
    target.btnZfb = null;
    target.btnWx = null;
    target.btnPay = null;

    // Each listener's anonymous class captures target, so removing it stops the views from keeping
    // the fragment reachable.
    btnSelectGameClickView.setOnClickListener(null);
    btnSelectGameClickView = null;
    btn10ClickView.setOnClickListener(null);
    btn10ClickView = null;
    btn30ClickView.setOnClickListener(null);
    btn30ClickView = null;
    btn50ClickView.setOnClickListener(null);
    btn50ClickView = null;
    btn100ClickView.setOnClickListener(null);
    btn100ClickView = null;
    btn500ClickView.setOnClickListener(null);
    btn500ClickView = null;
    btn1000ClickView.setOnClickListener(null);
    btn1000ClickView = null;
    btnZfbClickView.setOnClickListener(null);
    btnZfbClickView = null;
    btnWxClickView.setOnClickListener(null);
    btnWxClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;

    // Cleared last so that a later unbind call hits the guard above.
    this.target = null;
  }
}
