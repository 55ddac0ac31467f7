/*
 * Binds the back button, title, hint text and WebView of SmallAccountRecoveryActivity, and fails
 * at bind time if an id is missing or has the wrong type. The back button and the hint text both
 * pass clicks to the target's onViewClicked, which tells them apart by view id. Both views are
 * kept so unbind can detach their listeners before releasing the fields and the target. unbind may
 * run only once.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class SmallAccountRecoveryActivity_ViewBinding<T extends SmallAccountRecoveryActivity> implements Unbinder {
  protected T target;

  private View view2131230851;

  private View view2131231821;

  public SmallAccountRecoveryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view2131230851 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view2131231821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the layout id differ here, so renaming either one means updating this
    // lookup.
    target.webview = finder.findRequiredViewAsType(source, R.id.tx_webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.tvHint = null;
    target.webview = null;

    // Detaching the listeners removes their hold on the target before the target itself is
    // dropped.
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131231821.setOnClickListener(null);
    view2131231821 = null;

    this.target = null;
  }
}
