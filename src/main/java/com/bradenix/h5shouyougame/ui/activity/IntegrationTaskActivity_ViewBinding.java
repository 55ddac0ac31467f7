/*
 * Binds IntegrationTaskActivity's layout views into the activity's fields and sends clicks on
 * eight of them to its single onViewClicked(View) handler, each call receiving the clicked view.
 * The constructor does every lookup at once, so each listed id must already exist in the inflated
 * layout when it runs. The binding keeps its own copies of the clickable views so that unbind()
 * can detach their listeners after it has cleared the activity's fields. unbind() may be called
 * only once per binding.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class IntegrationTaskActivity_ViewBinding<T extends IntegrationTaskActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  protected T target;

  /**
   * Clickable views are held here as plain View references, separately from the typed fields on
   * the target, because unbind() nulls the target's fields before it removes these listeners.
   */
  private View btnBackView;

  private View btnZhangdanView;

  private View btnShopView;

  private View btnSignView;

  private View btnBindingView;

  private View btnFristPayView;

  private View btnPayView;

  private View btnInviteView;

  /**
   * Each clickable view is fetched with findRequiredView, cast to the field's declared type with
   * castView, stored for unbind() and given a listener. Display-only views use
   * findRequiredViewAsType in one step. A missing id or wrong view type makes ButterKnife throw,
   * and the quoted description names the field in that message.
   */
  public IntegrationTaskActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The anonymous listener captures the final target parameter, so the view holds a reference to
    // the activity until unbind() removes it. ButterKnife's debouncing listener suppresses rapid
    // repeat clicks before passing the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zhangdan, "field 'btnZhangdan' and method 'onViewClicked'");
    target.btnZhangdan = finder.castView(view, R.id.btn_zhangdan, "field 'btnZhangdan'", LinearLayout.class);
    btnZhangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = finder.castView(view, R.id.btn_shop, "field 'btnShop'", TextView.class);
    btnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are only displayed, so they get no listener and no stored copy in the
    // binding.
    target.tvSignPoint = finder.findRequiredViewAsType(source, R.id.tv_sign_point, "field 'tvSignPoint'", TextView.class);
    target.tvSignMsg = finder.findRequiredViewAsType(source, R.id.tv_sign_msg, "field 'tvSignMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindingPoint = finder.findRequiredViewAsType(source, R.id.tv_binding_point, "field 'tvBindingPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_binding, "field 'btnBinding' and method 'onViewClicked'");
    target.btnBinding = finder.castView(view, R.id.btn_binding, "field 'btnBinding'", TextView.class);
    btnBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFristPayPoint = finder.findRequiredViewAsType(source, R.id.tv_frist_pay_point, "field 'tvFristPayPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_frist_pay, "field 'btnFristPay' and method 'onViewClicked'");
    target.btnFristPay = finder.castView(view, R.id.btn_frist_pay, "field 'btnFristPay'", TextView.class);
    btnFristPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvitePoint = finder.findRequiredViewAsType(source, R.id.tv_invite_point, "field 'tvInvitePoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = finder.castView(view, R.id.btn_invite, "field 'btnInvite'", TextView.class);
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvPayPoint = finder.findRequiredViewAsType(source, R.id.tv_pay_point, "field 'tvPayPoint'", TextView.class);
    target.task_hide_one = finder.findRequiredViewAsType(source, R.id.task_hide_one, "field 'task_hide_one'", RelativeLayout.class);
    target.task_hide_two = finder.findRequiredViewAsType(source, R.id.task_hide_two, "field 'task_hide_two'", RelativeLayout.class);
  }

  /**
   * Releases the activity's view references and detaches every listener the constructor set, so
   * neither the binding nor the views keep the activity reachable.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here, instead of failing later on the
    // released view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.btnZhangdan = null;
    target.btnShop = null;
    target.tvSignPoint = null;
    target.tvSignMsg = null;
    target.btnSign = null;
    target.tvBindingPoint = null;
    target.btnBinding = null;
    target.tvFristPayPoint = null;
    target.btnFristPay = null;
    target.btnPay = null;
    target.tvInvitePoint = null;
    target.btnInvite = null;
    target.tvPoint = null;
    target.tvPayPoint = null;
    target.task_hide_one = null;
    target.task_hide_two = null;

    // Listeners are removed through the binding's own view copies because the activity's fields
    // were nulled just above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    btnZhangdanView.setOnClickListener(null);
    btnZhangdanView = null;

    btnShopView.setOnClickListener(null);
    btnShopView = null;

    btnSignView.setOnClickListener(null);
    btnSignView = null;

    btnBindingView.setOnClickListener(null);
    btnBindingView = null;

    btnFristPayView.setOnClickListener(null);
    btnFristPayView = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;

    btnInviteView.setOnClickListener(null);
    btnInviteView = null;

    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
