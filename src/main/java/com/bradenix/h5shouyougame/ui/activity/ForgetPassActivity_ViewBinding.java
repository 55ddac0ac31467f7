/*
 * Fills ForgetPassActivity's fields with layout views by resource id. It attaches a debouncing
 * click listener to each of the send-code, eye, confirm and support buttons, each forwarding the
 * tapped view to onViewClicked(View). unbind nulls the fields, detaches the four listeners and
 * drops the activity. It may run once; a repeat throws IllegalStateException.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class ForgetPassActivity_ViewBinding<T extends ForgetPassActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per clickable view, kept so unbind can remove listeners after the activity's
   * matching fields are nulled.
   */
  private View sendCodeView;

  private View seeView;

  private View okChangeView;

  private View kefuView;

  public ForgetPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // findRequiredView throws if the layout lacks the id, so a missing button fails at bind time.
    // The description names the field and method for that message.
    View view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPass = finder.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.imgSee = finder.findRequiredViewAsType(source, R.id.img_see, "field 'imgSee'", ImageView.class);
    // The local view is reused for each button. Each one is saved to its own field before
    // reassignment, because unbind needs all four.
    view = finder.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = finder.castView(view, R.id.btn_see, "field 'btnSee'", RelativeLayout.class);
    seeView = view;
    // Each listener passes the tapped view, so the activity's switch on getId can tell the buttons
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok_chage, "field 'btnOkChage' and method 'onViewClicked'");
    target.btnOkChage = finder.castView(view, R.id.btn_ok_chage, "field 'btnOkChage'", TextView.class);
    okChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onViewClicked'");
    target.btnKefu = finder.castView(view, R.id.btn_kefu, "field 'btnKefu'", LinearLayout.class);
    kefuView = view;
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
    // Guards against a second unbind, after which the saved views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.editPhone = null;
    target.editCode = null;
    target.btnSendCode = null;
    target.editPass = null;
    target.imgSee = null;
    target.btnSee = null;
    target.btnOkChage = null;
    target.btnKefu = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    seeView.setOnClickListener(null);
    seeView = null;
    okChangeView.setOnClickListener(null);
    okChangeView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;

    this.target = null;
  }
}
