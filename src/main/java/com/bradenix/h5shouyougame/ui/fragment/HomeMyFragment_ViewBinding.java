/*
 * Looks up each view of a HomeMyFragment layout in the given source and stores it in the
 * fragment's matching field. Clickable views also get a listener that passes the click to the
 * fragment's onViewClicked. The constructor does all the binding at once, and unbind undoes it;
 * unbind may run only once, after construction. The private View fields are kept only so unbind
 * can detach those listeners later, so views bound just to a fragment field need no reference
 * here.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.youth.banner.Banner;

public class HomeMyFragment_ViewBinding<T extends HomeMyFragment> implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Saved in the constructor so unbind can clear the edit button's click listener; each private
   * View field below plays the same role for one clickable view.
   */
  private View view2131230875;

  private View view2131231168;

  private View view2131230894;

  private View view2131230921;

  private View view2131230938;

  private View view2131230913;

  private View view2131230937;

  private View view2131231429;

  private View view2131230830;

  /**
   * Binds in layout order. findRequiredView throws, naming the quoted field or method, when a view
   * is missing, and castView throws when the view is not of the requested class, so a layout
   * change that drops or retypes any of these views stops binding at that view.
   */
  public HomeMyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    view2131230875 = view;
    // The debouncing listener drops a click that arrives while an earlier click from any such
    // listener is still pending re-enable, so a quick double tap reaches onViewClicked once;
    // target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the avatar image, which shares the one onViewClicked handler, so that
    // handler must tell views apart by id.
    view = finder.findRequiredView(source, R.id.img_hread, "field 'imgHread' and method 'onViewClicked'");
    target.imgHread = finder.castView(view, R.id.img_hread, "field 'imgHread'", NiceImageView.class);
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and
    // attaches no listener.
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAttest = finder.findRequiredViewAsType(source, R.id.tv_attest, "field 'tvAttest'", ImageView.class);
    target.layoutLoginOk = finder.findRequiredViewAsType(source, R.id.layout_login_ok, "field 'layoutLoginOk'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = finder.castView(view, R.id.btn_regist, "field 'btnRegist'", TextView.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLoginOn = finder.findRequiredViewAsType(source, R.id.layout_login_on, "field 'layoutLoginOn'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line stays a plain View, so no cast is done and any view class is accepted.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.tvPtb = finder.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", RelativeLayout.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = finder.castView(view, R.id.btn_shop, "field 'btnShop'", TextView.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_layout_center, "field 'layoutCenter' and method 'onViewClicked'");
    target.layoutCenter = finder.castView(view, R.id.rl_layout_center, "field 'layoutCenter'", RelativeLayout.class);
    view2131231429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyViewCommon = finder.findRequiredViewAsType(source, R.id.recy_view_common, "field 'recyViewCommon'", RecyclerView.class);
    target.recyViewService = finder.findRequiredViewAsType(source, R.id.recy_view_service, "field 'recyViewService'", RecyclerView.class);
    target.my_hide_one = finder.findRequiredViewAsType(source, R.id.my_hide_one, "field 'my_hide_one'", LinearLayout.class);
    target.my_hide_two = finder.findRequiredViewAsType(source, R.id.my_hide_two, "field 'my_hide_two'", LinearLayout.class);
    target.chongzhi_title = finder.findRequiredViewAsType(source, R.id.chongzhi_title, "field 'chongzhi_title'", TextView.class);
    target.chongzhi_note = finder.findRequiredViewAsType(source, R.id.chongzhi_note, "field 'chongzhi_note'", RecyclerView.class);
    target.main_banner = finder.findRequiredViewAsType(source, R.id.main_banner, "field 'main_banner'", Banner.class);
    // This view only gets the click handler and no fragment field, so unbind only removes its
    // listener.
    view = finder.findRequiredView(source, R.id.bind_blance, "method 'onViewClicked'");
    view2131230830 = view;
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
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls every bound field, so the fragment holds no views after unbinding.
    target.btnEdit = null;
    target.imgHread = null;
    target.tvNickname = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.tvAttest = null;
    target.layoutLoginOk = null;
    target.btnLogin = null;
    target.btnRegist = null;
    target.layoutLoginOn = null;
    target.btnSign = null;
    target.line = null;
    target.tvPtb = null;
    target.tvPoint = null;
    target.btnPay = null;
    target.btnShop = null;
    target.layoutCenter = null;
    target.recyViewCommon = null;
    target.recyViewService = null;
    target.my_hide_one = null;
    target.my_hide_two = null;
    target.chongzhi_title = null;
    target.chongzhi_note = null;
    target.main_banner = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the views would keep the fragment reachable.
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231429.setOnClickListener(null);
    view2131231429 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;

    // Cleared last, so the check above rejects any later unbind.
    this.target = null;
  }
}
