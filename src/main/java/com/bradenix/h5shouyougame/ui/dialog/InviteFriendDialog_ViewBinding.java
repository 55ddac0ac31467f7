/*
 * Wires InviteFriendDialog's views from the inflated layout. The constructor looks up five button
 * views by id, stores each in the target's field and in its own view field, and attaches a
 * DebouncingOnClickListener that forwards to target.onViewClicked. It then fills imgQRcode and
 * layoutBg without listeners. unbind reverses this once: it nulls the target's fields, removes
 * each listener and drops the target, and a second call throws IllegalStateException.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class InviteFriendDialog_ViewBinding<T extends InviteFriendDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the same view it was set on.
   */
  private View view2131230914;

  private View view2131230948;

  private View view2131230918;

  private View view2131230892;

  private View view2131230864;

  public InviteFriendDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout has no view for the id, so each
    // id must exist in dialog_invite.
    view = finder.findRequiredView(source, R.id.btn_pengyouquan, "field 'btnPengyouquan' and method 'onViewClicked'");
    target.btnPengyouquan = finder.castView(view, R.id.btn_pengyouquan, "field 'btnPengyouquan'", ImageView.class);
    view2131230914 = view;
    // All five listeners go to the one onViewClicked, which tells the buttons apart by view id.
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
    view = finder.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = finder.castView(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_kongjian, "field 'btnKongjian' and method 'onViewClicked'");
    target.btnKongjian = finder.castView(view, R.id.btn_kongjian, "field 'btnKongjian'", ImageView.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'", ImageView.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as fields only, and their clicks are not routed here; imgQRcode gets its
    // long-click listener from onCreate.
    target.imgQRcode = finder.findRequiredViewAsType(source, R.id.img_QRcode, "field 'imgQRcode'", ImageView.class);
    target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this check makes a second call fail instead of
    // touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPengyouquan = null;
    target.btnWx = null;
    target.btnQq = null;
    target.btnKongjian = null;
    target.btnCopy = null;
    target.imgQRcode = null;
    target.layoutBg = null;

    // Removing the listeners drops their references to the target dialog.
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;

    this.target = null;
  }
}
