/*
 * Wires the invite screen's views into an InviteFriendActivity. The constructor looks up six image
 * views and two layouts in source and stores them in the activity's fields. It routes clicks on
 * the six image views to the activity's single onViewClicked method. The clickable views are also
 * kept in private fields, because unbind needs them to detach the listeners after the activity's
 * fields are cleared. Construction and unbind pair one to one, and a second unbind throws.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the clicked view apart from target.btnPengyouquan so unbind can still reach it to remove
   * the listener; the other five ClickView fields serve the same purpose.
   */
  private View pengyouquanClickView;

  private View wxClickView;

  private View qqClickView;

  private View kongjianClickView;

  private View copyClickView;

  private View qrcodeClickView;

  public InviteFriendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the layout lacks the id, so
    // every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.btn_pengyouquan, "field 'btnPengyouquan' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it to the activity
    // field.
    target.btnPengyouquan = finder.castView(view, R.id.btn_pengyouquan, "field 'btnPengyouquan'", ImageView.class);
    pengyouquanClickView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables, so a fast double tap reaches onViewClicked once; all six listeners share
    // onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = finder.castView(view, R.id.btn_wx, "field 'btnWx'", ImageView.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = finder.castView(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_kongjian, "field 'btnKongjian' and method 'onViewClicked'");
    target.btnKongjian = finder.castView(view, R.id.btn_kongjian, "field 'btnKongjian'", ImageView.class);
    kongjianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'", ImageView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_QRcode, "field 'imgQRcode' and method 'onViewClicked'");
    target.imgQRcode = finder.castView(view, R.id.img_QRcode, "field 'imgQRcode'", ImageView.class);
    qrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutBg and rlGroup get no listener, so each is fetched and type-checked in a single call.
    target.layoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    target.rlGroup = finder.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPengyouquan = null;
    target.btnWx = null;
    target.btnQq = null;
    target.btnKongjian = null;
    target.btnCopy = null;
    target.imgQRcode = null;
    target.layoutBg = null;
    target.rlGroup = null;

    // Removing the listeners drops their references to target, since each anonymous listener
    // captured it.
    pengyouquanClickView.setOnClickListener(null);
    pengyouquanClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    kongjianClickView.setOnClickListener(null);
    kongjianClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    qrcodeClickView.setOnClickListener(null);
    qrcodeClickView = null;

    // Cleared last so that a repeated call hits the guard above.
    this.target = null;
  }
}
