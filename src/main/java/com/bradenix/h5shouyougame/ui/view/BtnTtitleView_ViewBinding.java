/*
 * Wires the views of a BtnTtitleView to its fields and click handler. The constructor looks up
 * each id in the source through the Finder, casts the view to the field's type and stores it on
 * the target. The six clickable views also get a debounced listener that forwards to
 * onViewClicked, and they are kept in this object's fields. unbind reverses this: it nulls the
 * target's fields, removes the listeners from the kept views and drops target, so a second unbind
 * throws.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class BtnTtitleView_ViewBinding<T extends BtnTtitleView> implements Unbinder {
  /**
   * unbind sets this to null, and a repeated unbind is detected by that null.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view. There is one such field for
   * each clicked id.
   */
  private View btnDownView;

  private View btnBackView;

  private View btnH5View;

  private View btnSyView;

  private View btnSreachView;

  private View layoutSreachView;

  @UiThread
  public BtnTtitleView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The description string goes into the Finder's error text if the id is missing or has the
    // wrong type, so a layout without btn_down fails here at bind time.
    View downView  = finder.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = finder.castView(downView, R.id.btn_down, "field 'btnDown'", RelativeLayout.class);
    btnDownView = downView;
    // DebouncingOnClickListener passes clicks on to doClick and ignores quick repeat taps.
    downView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View backView  = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(backView, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View h5View  = finder.findRequiredView(source, R.id.btn_h5, "field 'btnH5' and method 'onViewClicked'");
    target.btnH5 = finder.castView(h5View, R.id.btn_h5, "field 'btnH5'", TextView.class);
    btnH5View = h5View;
    h5View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View syView  = finder.findRequiredView(source, R.id.btn_sy, "field 'btnSy' and method 'onViewClicked'");
    target.btnSy = finder.castView(syView, R.id.btn_sy, "field 'btnSy'", TextView.class);
    btnSyView = syView;
    syView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View sreachView  = finder.findRequiredView(source, R.id.btn_sreach, "field 'btnSreach' and method 'onViewClicked'");
    target.btnSreach = finder.castView(sreachView, R.id.btn_sreach, "field 'btnSreach'", RelativeLayout.class);
    btnSreachView = sreachView;
    sreachView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutAll, tvTitle and layoutBtn have no click handler, so each is looked up and cast in one
    // step.
    target.layoutAll = finder.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
    View layoutSreachView  =finder.findRequiredView(source, R.id.layout_sreach, "field 'layoutSreach' and method 'onViewClicked'");
    target.layoutSreach = finder.castView(layoutSreachView, R.id.layout_sreach, "field 'layoutSreach'", RelativeLayout.class);
    this.layoutSreachView = layoutSreachView;
    layoutSreachView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle   = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutBtn = finder.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout
      .class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, and the exception stops the views below from
    // being touched a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnDown      = null;
    target.btnBack      = null;
    target.btnH5        = null;
    target.btnSy        = null;
    target.btnSreach    = null;
    target.layoutAll    = null;
    target.layoutSreach = null;
    target.tvTitle      = null;
    target.layoutBtn    = null;

    // Listeners are removed through the kept view references, which stay set after the target's
    // fields were nulled above.
    btnDownView.setOnClickListener(null);
    btnDownView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnH5View.setOnClickListener(null);
    btnH5View = null;
    btnSyView.setOnClickListener(null);
    btnSyView = null;
    btnSreachView.setOnClickListener(null);
    btnSreachView = null;
    layoutSreachView.setOnClickListener(null);
    layoutSreachView = null;

    this.target = null;
  }
}
