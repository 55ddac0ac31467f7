/*
 * Fills the seven views of one open-server row into an OpenServerRecyAdapter.ViewHolder, and
 * releases them again. The constructor finds each view by id in source and casts it. unbind nulls
 * the same fields, then drops the holder so that a repeated unbind fails.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

public class OpenServerRecyAdapter$ViewHolder_ViewBinding<T extends OpenServerRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OpenServerRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The icon must be a NiceImageView, because the holder's constructor calls setCornerRadius on
    // it right after binding. findRequiredViewAsType fails when the id is absent or the type
    // differs, and names the field in that error.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnStartGame = finder.findRequiredViewAsType(source, R.id.btn_start_game, "field 'btnStartGame'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServer = finder.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared. Throwing here stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.btnStartGame = null;
    target.tvName = null;
    target.tvType = null;
    target.tvSize = null;
    target.tvTime = null;
    target.tvServer = null;

    this.target = null;
  }
}
