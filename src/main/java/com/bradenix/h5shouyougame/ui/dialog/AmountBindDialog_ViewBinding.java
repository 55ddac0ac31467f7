/*
 * Binds AmountBindDialog's two text fields and routes both buttons to its onViewClicked. It keeps
 * the button views so unbind can detach their listeners. Every lookup is required, so a layout
 * lacking any of the four ids fails at bind time, and unbind may run only once.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class AmountBindDialog_ViewBinding<T extends AmountBindDialog> implements Unbinder {
  protected T target;

  private View view2131231392;

  private View view2131231115;

  public AmountBindDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is a TextView before assigning it.
    target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.game_name, "field 'name'", TextView.class);
    view = finder.findRequiredView(source, R.id.popclose, "method 'onViewClicked'");
    view2131231392 = view;
    // A debouncing listener folds rapid repeat taps into one, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gobind, "method 'onViewClicked'");
    view2131231115 = view;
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
    // A cleared binder has a null target, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.amount = null;
    target.name = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling back
    // into the dialog.
    view2131231392.setOnClickListener(null);
    view2131231392 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;

    this.target = null;
  }
}
