/*
 * Connects the password-change screen's views to fields on the target activity and routes its
 * clickable views to that activity. The constructor looks up the title bar, the old, new and
 * confirm password inputs, the eye icon and tappable container for each input, and the submit
 * button, and assigns them to the target's fields. All four clickable views call the target's
 * single onViewClicked, which has to tell them apart by view id. The binding is created once.
 * unbind then clears the fields, detaches the listeners and drops the target, so a second unbind
 * throws.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class ChangePassActivity_ViewBinding<T extends ChangePassActivity> implements Unbinder {
  protected T target;

  /**
   * The raw clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View oldSeeButton;

  private View newSeeButton;

  private View newConfirmSeeButton;

  private View changePassButton;

  public ChangePassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editOldPass = finder.findRequiredViewAsType(source, R.id.edit_old_pass, "field 'editOldPass'", EditText.class);
    target.imgSeeOld = finder.findRequiredViewAsType(source, R.id.img_see_old, "field 'imgSeeOld'", ImageView.class);
    // The view is found uncast first, so the same reference can receive the click listener. The
    // cast copy is what lands in the target's field.
    view = finder.findRequiredView(source, R.id.btn_see_old, "field 'btnSeeOld' and method 'onViewClicked'");
    target.btnSeeOld = finder.castView(view, R.id.btn_see_old, "field 'btnSeeOld'", RelativeLayout.class);
    oldSeeButton = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNewPass = finder.findRequiredViewAsType(source, R.id.edit_new_pass, "field 'editNewPass'", EditText.class);
    target.imgSeeNew = finder.findRequiredViewAsType(source, R.id.img_see_new, "field 'imgSeeNew'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_new, "field 'btnSeeNew' and method 'onViewClicked'");
    target.btnSeeNew = finder.castView(view, R.id.btn_see_new, "field 'btnSeeNew'", RelativeLayout.class);
    newSeeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNewPassConfirm = finder.findRequiredViewAsType(source, R.id.edit_new_pass_confirm, "field 'editNewPassConfirm'", EditText.class);
    target.imgSeeNewConfirm = finder.findRequiredViewAsType(source, R.id.img_see_new_confirm, "field 'imgSeeNewConfirm'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_new_confirm, "field 'btnSeeNewConfirm' and method 'onViewClicked'");
    target.btnSeeNewConfirm = finder.castView(view, R.id.btn_see_new_confirm, "field 'btnSeeNewConfirm'", RelativeLayout.class);
    newConfirmSeeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chagePass, "field 'btnChagePass' and method 'onViewClicked'");
    target.btnChagePass = finder.castView(view, R.id.btn_chagePass, "field 'btnChagePass'", TextView.class);
    changePassButton = view;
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
    // A null target means unbind already ran. Failing fast here keeps the listener removal below
    // from running on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.editOldPass = null;
    target.imgSeeOld = null;
    target.btnSeeOld = null;
    target.editNewPass = null;
    target.imgSeeNew = null;
    target.btnSeeNew = null;
    target.editNewPassConfirm = null;
    target.imgSeeNewConfirm = null;
    target.btnSeeNewConfirm = null;
    target.btnChagePass = null;

    // Removing the listener releases the anonymous class, which holds a reference to the target.
    // Otherwise a view that outlives the activity could keep it alive.
    oldSeeButton.setOnClickListener(null);
    oldSeeButton = null;

    newSeeButton.setOnClickListener(null);
    newSeeButton = null;

    newConfirmSeeButton.setOnClickListener(null);
    newConfirmSeeButton = null;

    changePassButton.setOnClickListener(null);
    changePassButton = null;

    this.target = null;
  }
}
