/*
 * Connects UpdataAppDialog to its layout. The constructor looks up each view by id through the
 * Finder, stores it in the dialog's fields, and routes clicks on OK, close and the fallback text
 * to onViewClicked. It keeps the three clickable views so that unbind can detach their listeners
 * and clear every field. After that, a second unbind throws.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class UpdataAppDialog_ViewBinding<T extends UpdataAppDialog> implements Unbinder {
  protected T target;

  private View btnOkView;

  private View btnCloseView;

  private View failDownView;

  public UpdataAppDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The findRequired methods throw if the id is missing from the layout or the view is not of
    // the given class; the string names the field in that error.
    target.imgTitle = finder.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.tvVersionName = finder.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", ImageView.class);
    btnOkView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two permission requests or two download dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdataMsg = finder.findRequiredViewAsType(source, R.id.tv_updata_msg, "field 'tvUpdataMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fail_down, "field 'faildown' and method 'onViewClicked'");
    target.faildown = finder.castView(view, R.id.fail_down, "field 'faildown'", TextView.class);
    failDownView = view;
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
    // target is cleared only at the end of unbind, so any second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTitle = null;
    target.tvVersionName = null;
    target.btnOk = null;
    target.tvUpdataMsg = null;
    target.btnClose = null;
    target.faildown = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // dialog reachable.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    failDownView.setOnClickListener(null);
    failDownView = null;

    this.target = null;
  }
}
