/*
 * Connects the views of a registration layout to fields of a RegisterActivity-typed target and
 * sends clicks on eleven of them to the target's single onViewClicked method. The constructor does
 * all the work. For each view it asks the Finder for the view by id and casts it to the field's
 * type. Each clickable view is also stored in one of this class's private fields and gets a
 * debouncing click listener. unbind reverses this: it nulls every target field, detaches the
 * listeners from the stored views and clears target. Because target is cleared, unbind can run
 * only once per binding.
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

/**
 * Typed on T rather than on RegisterActivity itself, so a subclass of the activity can still be
 * bound while the fields it assigns are those declared on RegisterActivity.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Each of these view fields holds one clickable view after construction, so unbind can remove
   * the listener it attached; they are never read for anything else.
   */
  private View view2131230935;

  private View view2131230924;

  private View view2131230847;

  private View view2131230949;

  private View view2131230951;

  private View view2131230922;

  private View view2131230852;

  private View view2131230850;

  private View view2131230925;

  private View view2131230927;

  private View view2131230926;

  /**
   * Every lookup uses a findRequired variant, so the Finder raises an error naming the quoted
   * field if a view is absent from source; the quoted text exists only for that message.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, because the view is needed both for the cast into the target
    // field and for attaching the listener.
    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // Clickable views are fetched untyped first and cast afterwards, unlike the display-only
    // views, which are fetched and cast in one call.
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    view2131230935 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, then forwards the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All eleven listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.editPass = finder.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.imgSee = finder.findRequiredViewAsType(source, R.id.img_see, "field 'imgSee'", ImageView.class);
    // btnSee is cast to RelativeLayout rather than TextView, so the layout must declare this id on
    // a RelativeLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = finder.castView(view, R.id.btn_see, "field 'btnSee'", RelativeLayout.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'", RelativeLayout.class);
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_xieyi, "field 'btnXieyi' and method 'onViewClicked'");
    target.btnXieyi = finder.castView(view, R.id.btn_xieyi, "field 'btnXieyi'", TextView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yinsi, "field 'btnYinsi' and method 'onViewClicked'");
    target.btnYinsi = finder.castView(view, R.id.btn_yinsi, "field 'btnYinsi'", TextView.class);
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back_login, "field 'btnBackLogin' and method 'onViewClicked'");
    target.btnBackLogin = finder.castView(view, R.id.btn_back_login, "field 'btnBackLogin'", TextView.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_average_register, "field 'btnAverageRegister' and method 'onViewClicked'");
    target.btnAverageRegister = finder.castView(view, R.id.btn_average_register, "field 'btnAverageRegister'", TextView.class);
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The phone and general registration forms are both bound here, so both containers must exist
    // in the layout, whichever one is on screen.
    target.layoutPhoneRegister = finder.findRequiredViewAsType(source, R.id.layout_phone_register, "field 'layoutPhoneRegister'", LinearLayout.class);
    target.editAccount = finder.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.imgSeeAccount = finder.findRequiredViewAsType(source, R.id.img_see_account, "field 'imgSeeAccount'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_account, "field 'btnSeeAccount' and method 'onViewClicked'");
    target.btnSeeAccount = finder.castView(view, R.id.btn_see_account, "field 'btnSeeAccount'", RelativeLayout.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.editGeneralPass = finder.findRequiredViewAsType(source, R.id.edit_general_pass, "field 'editGeneralPass'", EditText.class);
    target.imgSeeGeneralPass = finder.findRequiredViewAsType(source, R.id.img_see_general_pass, "field 'imgSeeGeneralPass'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_general_pass, "field 'btnSeeGeneralPass' and method 'onViewClicked'");
    target.btnSeeGeneralPass = finder.castView(view, R.id.btn_see_general_pass, "field 'btnSeeGeneralPass'", RelativeLayout.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.editAgainPass = finder.findRequiredViewAsType(source, R.id.edit_again_pass, "field 'editAgainPass'", EditText.class);
    target.imgSeeAgainPass = finder.findRequiredViewAsType(source, R.id.img_see_again_pass, "field 'imgSeeAgainPass'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_again_pass, "field 'btnSeeAgainPass' and method 'onViewClicked'");
    target.btnSeeAgainPass = finder.castView(view, R.id.btn_see_again_pass, "field 'btnSeeAgainPass'", RelativeLayout.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.layoutGeneralRegister = finder.findRequiredViewAsType(source, R.id.layout_general_register, "field 'layoutGeneralRegister'", LinearLayout.class);
    // The field name is used exactly as the activity declares it; the quoted text must match it
    // for the error message to be accurate.
    target.edit_yaoqingcode = finder.findRequiredViewAsType(source, R.id.edit_yaoqingcode, "field 'edit_yaoqingcode'", EditText.class);
    target.imgAgree = finder.findRequiredViewAsType(source, R.id.img_agree, "field 'imgAgree'", ImageView.class);
  }

  /**
   * Must be called at most once per binding, after construction, and typically when the activity's
   * views are being discarded.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views so they can be released
    // along with the layout.
    target.layoutTitle = null;
    target.editPhone = null;
    target.editCode = null;
    target.btnSendCode = null;
    target.editPass = null;
    target.imgSee = null;
    target.btnSee = null;
    target.btnAgree = null;
    target.btnXieyi = null;
    target.btnYinsi = null;
    target.btnRegister = null;
    target.btnBackLogin = null;
    target.btnAverageRegister = null;
    target.layoutPhoneRegister = null;
    target.editAccount = null;
    target.imgSeeAccount = null;
    target.btnSeeAccount = null;
    target.editGeneralPass = null;
    target.imgSeeGeneralPass = null;
    target.btnSeeGeneralPass = null;
    target.editAgainPass = null;
    target.imgSeeAgainPass = null;
    target.btnSeeAgainPass = null;
    target.layoutGeneralRegister = null;
    target.edit_yaoqingcode = null;
    target.imgAgree = null;

    // Detaching each listener matters because every anonymous listener captures target; a view
    // that outlived the activity would otherwise keep the activity reachable.
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;

    // Cleared last, after the views that need it have been detached; this is the state the guard
    // at the top checks.
    this.target = null;
  }
}
