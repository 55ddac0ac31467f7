/*
 * Connects PayPTBFragment to its layout: the constructor finds each required view by id, casts it
 * to the field's type and stores it in the fragment. Nine of the views also get a debouncing click
 * listener that forwards the click to onViewClicked, and each of those nine is kept in its own
 * field here. unbind reverses this by nulling the fragment's view fields, removing every listener
 * it set and clearing target, so a second call throws.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

// Generated code from Butter Knife. Do not modify!
public class PayPTBFragment_ViewBinding<T extends PayPTBFragment> implements Unbinder {
  /**
   * Holds the fragment being bound; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the eight below each keep one clickable view so unbind can detach its listener;
   * for example, view2131230838 is the btn_10 view.
   */
  private View view2131230838;

  private View view2131230841;

  private View view2131230842;

  private View view2131230839;

  private View view2131230843;

  private View view2131230840;

  private View view2131230954;

  private View view2131230948;

  private View view2131230913;

  public PayPTBFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field and method from this text in
    // its error; castView throws if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.btn_10, "field 'btn10' and method 'onViewClicked'");
    target.btn10 = finder.castView(view, R.id.btn_10, "field 'btn10'", TextView.class);
    view2131230838 = view;
    // The debouncing listener drops a click that comes too soon after the previous one, and
    // doClick passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_30, "field 'btn30' and method 'onViewClicked'");
    target.btn30 = finder.castView(view, R.id.btn_30, "field 'btn30'", TextView.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_50, "field 'btn50' and method 'onViewClicked'");
    target.btn50 = finder.castView(view, R.id.btn_50, "field 'btn50'", TextView.class);
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_100, "field 'btn100' and method 'onViewClicked'");
    target.btn100 = finder.castView(view, R.id.btn_100, "field 'btn100'", TextView.class);
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_500, "field 'btn500' and method 'onViewClicked'");
    target.btn500 = finder.castView(view, R.id.btn_500, "field 'btn500'", TextView.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_1000, "field 'btn1000' and method 'onViewClicked'");
    target.btn1000 = finder.castView(view, R.id.btn_1000, "field 'btn1000'", TextView.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editPay gets no click listener, so it needs no field here and no listener cleanup in unbind.
    target.editPay = finder.findRequiredViewAsType(source, R.id.edit_pay, "field 'editPay'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_zfb, "field 'btnZfb' and method 'onViewClicked'");
    target.btnZfb = finder.castView(view, R.id.btn_zfb, "field 'btnZfb'", RelativeLayout.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = finder.castView(view, R.id.btn_wx, "field 'btnWx'", RelativeLayout.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131230913 = view;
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
    // target is cleared at the end of this method, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment's code must not touch these views, because its fields are null.
    target.btn10 = null;
    target.btn30 = null;
    target.btn50 = null;
    target.btn100 = null;
    target.btn500 = null;
    target.btn1000 = null;
    target.editPay = null;
    target.btnZfb = null;
    target.btnWx = null;
    target.btnPay = null;

    // Each listener is removed before its reference is dropped, so the views stop calling
    // onViewClicked on the fragment.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;

    this.target = null;
  }
}
