/*
 * Looks up the six views GameDownFragment declares, writes them into its fields, and sends clicks
 * on the select-all and delete buttons to onViewClicked. The two clickable views are also kept
 * here so unbind can detach their listeners. unbind may run only once.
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

public class GameDownFragment_ViewBinding<T extends GameDownFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener after the field on target is cleared.
   */
  private View btnSelectAllView;

  private View btnDeleteView;

  public GameDownFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imgGou = finder.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
    View view;
    // findRequiredView followed by castView keeps the plain View for the listener and the typed
    // view for the field.
    view = finder.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll' and method 'onViewClicked'");
    target.btnSelectAll = finder.castView(view, R.id.btn_select_all, "field 'btnSelectAll'", LinearLayout.class);
    btnSelectAllView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'", RelativeLayout.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyMsg = finder.findRequiredViewAsType(source, R.id.recy_msg, "field 'recyMsg'", RecyclerView.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGou = null;
    target.btnSelectAll = null;
    target.btnDelete = null;
    target.recyMsg = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    // Removing the listeners stops clicks from reaching a fragment whose fields are now null.
    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    this.target = null;
  }
}
