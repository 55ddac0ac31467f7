/*
 * Connects the account-switching screen's title bar, account list, edit toggle and bottom button
 * to the target activity's fields. Both clickable views call the target's onViewClicked, which
 * switches on their ids. unbind reverses the binding and may run only once.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class ChangeUserActivity_ViewBinding<T extends ChangeUserActivity> implements Unbinder {
  protected T target;

  private View changeUserEditView;

  private View changeUserBtnView;

  public ChangeUserActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The title field is bound from the change_user_title id, so the layout must use that id
    // rather than layout_title.
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.change_user_title, "field 'layoutTitle'", TtitleView.class);
    target.userListView = finder.findRequiredViewAsType(source, R.id.change_user_list, "field 'userListView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.change_user_edit, "field 'changeUserEdit' and method 'onViewClicked'");
    target.changeUserEdit = finder.castView(view, R.id.change_user_edit, "field 'changeUserEdit'", TextView.class);
    changeUserEditView = view;
    // Both clickable views share one debounced handler. Any new clickable view needs its own case
    // in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_user_btn, "field 'change_user_btn' and method 'onViewClicked'");
    target.change_user_btn = finder.castView(view, R.id.change_user_btn, "field 'change_user_btn'", Button.class);
    changeUserBtnView = view;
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
    // A second unbind throws, because the target and the saved views have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.userListView = null;
    target.changeUserEdit = null;
    target.change_user_btn = null;

    // Detaching the listeners drops the anonymous classes' reference to the target activity.
    changeUserEditView.setOnClickListener(null);
    changeUserEditView = null;

    changeUserBtnView.setOnClickListener(null);
    changeUserBtnView = null;

    this.target = null;
  }
}
