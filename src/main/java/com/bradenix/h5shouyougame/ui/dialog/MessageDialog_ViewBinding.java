/*
 * Fills MessageDialog's three TextView fields from the dialog's views. Clicks on
 * dialog_message_time, the only view with a listener, are debounced and sent to
 * target.onViewClicked. unbind clears the fields and that listener, and throws if called a second
 * time.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class MessageDialog_ViewBinding<T extends MessageDialog> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the listener from the dialog_message_time view.
   */
  private View view2131231042;

  public MessageDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails with its description if the id is absent from dialog_message, so the
    // layout must contain all three views.
    target.dialog_message_title = finder.findRequiredViewAsType(source, R.id.dialog_message_title, "field 'dialog_message_title'", TextView.class);
    target.dialog_message_notice = finder.findRequiredViewAsType(source, R.id.dialog_message_notice, "field 'dialog_message_notice'", TextView.class);
    view = finder.findRequiredView(source, R.id.dialog_message_time, "field 'dialog_message_time' and method 'onViewClicked'");
    target.dialog_message_time = finder.castView(view, R.id.dialog_message_time, "field 'dialog_message_time'", TextView.class);
    view2131231042 = view;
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

    target.dialog_message_title = null;
    target.dialog_message_notice = null;
    target.dialog_message_time = null;

    view2131231042.setOnClickListener(null);
    view2131231042 = null;

    this.target = null;
  }
}
