/*
 * Fills AddressEditActivity's view fields by id, throwing when a required view is missing or has
 * the wrong type. It wires the region row and the save button to onViewClicked through debounced
 * listeners. Both clickable views are kept so that unbind can detach their listeners. unbind nulls
 * every field and may run only once per binding.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class AddressEditActivity_ViewBinding<T extends AddressEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View btnSelectAddressView;

  private View btnSaveView;

  public AddressEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_select_address, "field 'btnSelectAddress' and method 'onViewClicked'");
    target.btnSelectAddress = finder.castView(view, R.id.btn_select_address, "field 'btnSelectAddress'", RelativeLayout.class);
    btnSelectAddressView = view;
    // The debouncing listener drops a rapid second tap, so the picker cannot open twice and the
    // save request cannot be sent twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAddress = finder.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.editName = null;
    target.editPhone = null;
    target.btnSelectAddress = null;
    target.editAddress = null;
    target.btnSave = null;
    target.tvAddress = null;

    // Removing the listeners releases the references that the anonymous listeners hold to the
    // activity.
    btnSelectAddressView.setOnClickListener(null);
    btnSelectAddressView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
