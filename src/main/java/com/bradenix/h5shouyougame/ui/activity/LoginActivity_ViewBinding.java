/*
 * Connects LoginActivity's view fields to the views in its layout and routes clicks on the seven
 * buttons to onViewClicked. The constructor looks up each view by id through the Finder and casts
 * it to the field's type. For a button, it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener. unbind uses those kept views to remove the listeners and nulls every
 * target field. unbind can run only once, because it clears the target reference it checks.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove the listener set on
   * it.
   */
  private View view2131230924;

  private View view2131230894;

  private View view2131230877;

  private View view2131230922;

  private View view2131230918;

  private View view2131230948;

  private View view2131230952;

  /**
   * Each findRequired call is given a description of the field, which ButterKnife puts into its
   * error if the id is not found in the source.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TtitleView.class);
    target.editAccount = finder.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editPass = finder.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.imgSee = finder.findRequiredViewAsType(source, R.id.img_see, "field 'imgSee'", ImageView.class);
    // For clickable views, a plain lookup comes first so the same View can be cast into the target
    // field, kept here, and given a listener.
    view = finder.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = finder.castView(view, R.id.btn_see, "field 'btnSee'", RelativeLayout.class);
    view2131230924 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on btn_login
    // or btn_yk does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forgetPass, "field 'btnForgetPass' and method 'onViewClicked'");
    target.btnForgetPass = finder.castView(view, R.id.btn_forgetPass, "field 'btnForgetPass'", TextView.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = finder.castView(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = finder.castView(view, R.id.btn_wx, "field 'btnWx'", ImageView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yk, "field 'btnYk' and method 'onViewClicked'");
    target.btnYk = finder.castView(view, R.id.btn_yk, "field 'btnYk'", ImageView.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutThreeLogin gets no listener and no kept reference, so unbind only nulls it.
    target.layoutThreeLogin = finder.findRequiredViewAsType(source, R.id.layout_three_login, "field 'layoutThreeLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.editAccount = null;
    target.editPass = null;
    target.imgSee = null;
    target.btnSee = null;
    target.btnLogin = null;
    target.btnForgetPass = null;
    target.btnRegister = null;
    target.btnQq = null;
    target.btnWx = null;
    target.btnYk = null;
    target.layoutThreeLogin = null;

    // Removes the listeners from the kept views so they no longer hold the target activity.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;

    this.target = null;
  }
}
