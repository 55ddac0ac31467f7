/*
 * Binds an ExchangeOkDialog's cancel and look buttons and forwards their taps through debouncing
 * listeners to onViewClicked, which picks the action by view id. Both views are held here so
 * unbind can detach the listeners, null the dialog's fields and then mark itself cleared.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class ExchangeOkDialog_ViewBinding<T extends ExchangeOkDialog> implements Unbinder {
  protected T target;

  private View view2131230859;

  private View view2131230896;

  public ExchangeOkDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onViewClicked'");
    target.btnLook = finder.castView(view, R.id.btn_look, "field 'btnLook'", TextView.class);
    view2131230896 = view;
    // Debouncing drops rapid repeat taps, which keeps a double tap on look from opening the order
    // screen twice.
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
    // A cleared target means unbind already ran; calling it again throws instead of touching the
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCancel = null;
    target.btnLook = null;

    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230896.setOnClickListener(null);
    view2131230896 = null;

    this.target = null;
  }
}
