/*
 * Fills an EditYaoqingCodeDialog's input field, title text and OK and cancel buttons from a view
 * source, and routes both button taps to the dialog's onViewClicked through debouncing listeners.
 * The button views are kept here so unbind can remove their listeners. unbind clears every bound
 * field and then its own target, and it throws if called a second time.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class EditYaoqingCodeDialog_ViewBinding<T extends EditYaoqingCodeDialog> implements Unbinder {
  protected T target;

  private View view2131230909;

  private View view2131230859;

  public EditYaoqingCodeDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // Kept as a plain View, so the same object can be cast into btnOk and held for detaching its
    // listener later.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131230909 = view;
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
    // Looked up in the nickname layout that the dialog inflates, so that layout must contain this
    // id or the constructor throws.
    target.editdialog_title = finder.findRequiredViewAsType(source, R.id.editdialog_title, "field 'editdialog_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editName = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.editdialog_title = null;

    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;

    this.target = null;
  }
}
