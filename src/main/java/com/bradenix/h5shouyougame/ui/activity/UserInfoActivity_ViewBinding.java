/*
 * Wires the user-info screen's views into a UserInfoActivity. The constructor looks up each
 * required view in source by resource id and stores it in the matching field of target. For the
 * clickable rows it also attaches a debounced click listener that forwards to
 * target.onViewClicked. The private View fields keep those clickable views so unbind can detach
 * their listeners later. Construction must happen first, and unbind may run only once; after it,
 * the target's fields and this object's references are null.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

/**
 * T lets any subclass of UserInfoActivity be bound with the same wiring; target is held until
 * unbind clears it.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these View fields holds a clickable view found in the constructor, kept so unbind can
   * remove its listener and drop the reference.
   */
  private View iconBtnView;

  private View nicknameBtnView;

  private View bindphoneBtnView;

  private View chagePassBtnView;

  private View authenticateBtnView;

  private View addressBtnView;

  private View logoutBtnView;

  private View changeUserBtnView;

  private View changepsdBtnView;

  private View versionBtnView;

  /**
   * Every lookup is required, so a layout lacking any of these ids makes the finder throw, with
   * the message naming the field from the description string. Fields assigned before the failure
   * stay set.
   */
  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for each clickable row: it is found as a plain View, then cast for the
    // activity's field, then kept in a private field.
    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    view = finder.findRequiredView(source, R.id.btn_icon, "field 'btnIcon' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws if the layout gives this id
    // another type.
    target.btnIcon = finder.castView(view, R.id.btn_icon, "field 'btnIcon'", LinearLayout.class);
    iconBtnView = view;
    // Every listener forwards the clicked view, so onViewClicked must tell the rows apart by that
    // view or its id. DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_nickname, "field 'btnNickname' and method 'onViewClicked'");
    target.btnNickname = finder.castView(view, R.id.btn_nickname, "field 'btnNickname'", LinearLayout.class);
    nicknameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.layoutNoBind = finder.findRequiredViewAsType(source, R.id.layout_noBind, "field 'layoutNoBind'", LinearLayout.class);
    target.tvBindStatus = finder.findRequiredViewAsType(source, R.id.tv_bind_status, "field 'tvBindStatus'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_bindphone, "field 'btnBindphone' and method 'onViewClicked'");
    target.btnBindphone = finder.castView(view, R.id.btn_bindphone, "field 'btnBindphone'", LinearLayout.class);
    bindphoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chagePass, "field 'btnChagePass' and method 'onViewClicked'");
    target.btnChagePass = finder.castView(view, R.id.btn_chagePass, "field 'btnChagePass'", LinearLayout.class);
    chagePassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthenticate = finder.findRequiredViewAsType(source, R.id.tv_authenticate, "field 'tvAuthenticate'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_authenticate, "field 'btnAuthenticate' and method 'onViewClicked'");
    target.btnAuthenticate = finder.castView(view, R.id.btn_authenticate, "field 'btnAuthenticate'", LinearLayout.class);
    authenticateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = finder.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
    addressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    // The logout and change-user rows are bound as TextView, unlike the LinearLayout rows above.
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_change_user, "field 'btnChangeUser' and method 'onViewClicked'");
    target.btnChangeUser = finder.castView(view, R.id.btn_change_user, "field 'btnChangeUser'", TextView.class);
    changeUserBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutUser = finder.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    // viewPass uses findRequiredView with no type check, so any view type under this id is
    // accepted.
    target.viewPass = finder.findRequiredView(source, R.id.view_pass, "field 'viewPass'");
    target.layoutPass = finder.findRequiredViewAsType(source, R.id.layout_pass, "field 'layoutPass'", RelativeLayout.class);
    target.tvCopyright = finder.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    target.userinfo_verson = finder.findRequiredViewAsType(source, R.id.userinfo_verson, "field 'userinfo_verson'", TextView.class);
    view = finder.findRequiredView(source, R.id.userinfo_changepsd, "field 'userinfo_changepsd' and method 'onViewClicked'");
    target.userinfo_changepsd = finder.castView(view, R.id.userinfo_changepsd, "field 'userinfo_changepsd'", RelativeLayout.class);
    changepsdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btn_yaoqingcode = finder.findRequiredViewAsType(source, R.id.btn_yaoqingcode, "field 'btn_yaoqingcode'", LinearLayout.class);
    target.btn_yaoqingcode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_yaoqingcode = finder.findRequiredViewAsType(source, R.id.tv_yaoqingcode, "field 'tv_yaoqingcode'", TextView.class);
    target.iv_yaoqingcode = finder.findRequiredViewAsType(source, R.id.iv_yaoqingcode, "field 'iv_yaoqingcode'", ImageView.class);
    // btn_version has no field on the activity; only its listener is bound, and the view is kept
    // solely in versionBtnView.
    view = finder.findRequiredView(source, R.id.btn_version, "method 'onViewClicked'");
    versionBtnView = view;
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

    // Nulling the target's view fields drops the activity's references to this layout's views.
    target.layoutTitle = null;
    target.imgIcon = null;
    target.btnIcon = null;
    target.tvAccount = null;
    target.tvNickname = null;
    target.btnNickname = null;
    target.tvPoint = null;
    target.layoutNoBind = null;
    target.tvBindStatus = null;
    target.btnBindphone = null;
    target.btnChagePass = null;
    target.tvAuthenticate = null;
    target.btnAuthenticate = null;
    target.tvAddress = null;
    target.btnAddress = null;
    target.btnLogout = null;
    target.btnChangeUser = null;
    target.layoutUser = null;
    target.viewPass = null;
    target.layoutPass = null;
    target.tvCopyright = null;
    target.userinfo_verson = null;
    target.userinfo_changepsd = null;
    target.btn_yaoqingcode = null;
    target.tv_yaoqingcode = null;
    target.iv_yaoqingcode = null;

    // Listeners are detached before the references are dropped because each anonymous listener
    // captures target, which would otherwise stay reachable from its view.
    iconBtnView.setOnClickListener(null);
    iconBtnView = null;
    nicknameBtnView.setOnClickListener(null);
    nicknameBtnView = null;
    bindphoneBtnView.setOnClickListener(null);
    bindphoneBtnView = null;
    chagePassBtnView.setOnClickListener(null);
    chagePassBtnView = null;
    authenticateBtnView.setOnClickListener(null);
    authenticateBtnView = null;
    addressBtnView.setOnClickListener(null);
    addressBtnView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    changeUserBtnView.setOnClickListener(null);
    changeUserBtnView = null;
    changepsdBtnView.setOnClickListener(null);
    changepsdBtnView = null;
    versionBtnView.setOnClickListener(null);
    versionBtnView = null;

    // Clearing target last is what marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
