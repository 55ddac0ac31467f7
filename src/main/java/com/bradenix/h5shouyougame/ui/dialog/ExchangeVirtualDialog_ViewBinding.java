/*
 * Binds the close button, the code text and the copy button of ExchangeVirtualDialog. Both buttons
 * get debouncing listeners that forward to onViewClicked, and each is kept in a field so unbind
 * can detach it. unbind clears the three fields and both listeners, and it throws
 * IllegalStateException if called again.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class ExchangeVirtualDialog_ViewBinding<T extends ExchangeVirtualDialog> implements Unbinder {
  protected T target;

  /**
   * This field and the next each keep one button so unbind can remove its listener.
   */
  private View view2131230862;

  private View view2131230864;

  public ExchangeVirtualDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The close button is looked up once, then used both for the typed field and for the listener.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'", RelativeLayout.class);
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJihuoma = finder.findRequiredViewAsType(source, R.id.tv_jihuoma, "field 'tvJihuoma'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    view2131230864 = view;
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
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.tvJihuoma = null;
    target.btnCopy = null;

    // Detaches both listeners so that clicks stop reaching the dialog after unbinding.
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;

    this.target = null;
  }
}
