/*
 * Binds the two buttons of CallServerDialog both as TextView fields and as click sources, each
 * sent through a debounced listener to onViewClicked. The raw views are kept so that unbind can
 * detach the listeners and null the fields; a second unbind throws.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class CallServerDialog_ViewBinding<T extends CallServerDialog> implements Unbinder {
  protected T target;

  private View view2131230859;

  private View view2131230909;

  public CallServerDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is found once as a plain View for the listener; castView then checks that it is a
    // TextView before it is stored in the field.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131230909 = view;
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
    // After the first unbind the target is null, so a repeat call raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCancel = null;
    target.btnOk = null;

    // Listeners are detached before the views are released, so the buttons no longer call
    // onViewClicked.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;

    this.target = null;
  }
}
