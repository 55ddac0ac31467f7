/*
 * Fills each view field of an AddressRecyAdapter.ViewHolder by looking up its id in the source
 * view, then clears the same fields on unbind. The constructor does all lookups at once, so the
 * holder's fields are set as soon as the binding exists, and unbind may run only once.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class AddressRecyAdapter$ViewHolder_ViewBinding<T extends AddressRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AddressRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, and
    // the quoted field name goes into that failure message.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgMoren = finder.findRequiredViewAsType(source, R.id.img_moren, "field 'imgMoren'", ImageView.class);
    target.btnMoren = finder.findRequiredViewAsType(source, R.id.btn_moren, "field 'btnMoren'", LinearLayout.class);
    target.btnDelete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", LinearLayout.class);
    target.btnEdit = finder.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.imgMoren = null;
    target.btnMoren = null;
    target.btnDelete = null;
    target.btnEdit = null;

    this.target = null;
  }
}
