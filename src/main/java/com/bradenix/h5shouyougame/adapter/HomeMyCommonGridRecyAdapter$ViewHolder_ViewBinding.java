/*
 * Assigns the grid cell holder's icon, red_view, container and title fields from the item view
 * when constructed, and sets them back to null in unbind.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class HomeMyCommonGridRecyAdapter$ViewHolder_ViewBinding<T extends HomeMyCommonGridRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeMyCommonGridRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    // redView is declared as a plain View, so it is looked up without a type cast but is still
    // required.
    target.redView = finder.findRequiredView(source, R.id.red_view, "field 'redView'");
    target.layoutView = finder.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, as the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.redView = null;
    target.layoutView = null;
    target.tvName = null;

    this.target = null;
  }
}
