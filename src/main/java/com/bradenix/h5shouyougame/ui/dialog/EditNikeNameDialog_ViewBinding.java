/*
 * Fills an EditNikeNameDialog's name field and its OK and cancel buttons from a view source, and
 * wires both buttons to the dialog's onViewClicked, which tells them apart by view id. The two
 * button views are also kept here, so unbind can detach their listeners before it drops every
 * reference.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class EditNikeNameDialog_ViewBinding<T extends EditNikeNameDialog> implements Unbinder {
  protected T target;

  private View view2131230909;

  private View view2131230859;

  public EditNikeNameDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // Found as a plain View first, so the same object can be cast into btnOk and kept for removing
    // its listener later.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131230909 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on OK does not normally
    // post the nickname twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131230859 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editName = null;
    target.btnOk = null;
    target.btnCancel = null;

    // Detaching the listeners stops these anonymous listeners, which hold the dialog, from keeping
    // it reachable through the views.
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;

    this.target = null;
  }
}
