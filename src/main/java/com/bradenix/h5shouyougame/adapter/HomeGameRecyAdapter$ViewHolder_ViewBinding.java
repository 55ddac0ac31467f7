/*
 * Fills the eight view fields of a HomeGameRecyAdapter game row from source at construction and
 * clears them on unbind. Every field except xian is looked up and cast to its declared type; xian
 * is taken as a plain View. unbind nulls every field and then the target, so a later call throws
 * IllegalStateException instead of clearing twice.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

public class HomeGameRecyAdapter$ViewHolder_ViewBinding<T extends HomeGameRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeGameRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnStartGame = finder.findRequiredViewAsType(source, R.id.btn_start_game, "field 'btnStartGame'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", LabelListView.class);
    // No cast is needed because the field is declared as View, so only its presence is checked.
    target.xian = finder.findRequiredView(source, R.id.xian, "field 'xian'");
    target.tvWeiduan = finder.findRequiredViewAsType(source, R.id.tv_weiduan, "field 'tvWeiduan'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local first lets the null check catch a second unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.btnStartGame = null;
    target.tvName = null;
    target.tvType = null;
    target.tvSize = null;
    target.gameLabel = null;
    target.xian = null;
    target.tvWeiduan = null;

    this.target = null;
  }
}
