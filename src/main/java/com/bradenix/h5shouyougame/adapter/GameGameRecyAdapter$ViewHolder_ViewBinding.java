/*
 * Assigns seven view fields of a GameGameRecyAdapter.ViewHolder when it is constructed and sets
 * them back to null in unbind. The holder is kept as target between the two calls.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

public class GameGameRecyAdapter$ViewHolder_ViewBinding<T extends GameGameRecyAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public GameGameRecyAdapter$ViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, stops binding with an
    // error naming the quoted field.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'",
        NiceImageView.class);
    target.btnStartGame = finder.findRequiredViewAsType(source, R.id.btn_start_game,
        "field 'btnStartGame'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
        TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'",
        TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'",
        TextView.class);
    target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'",
        LabelListView.class);
    target.tvWeiduan = finder.findRequiredViewAsType(source, R.id.tv_weiduan, "field 'tvWeiduan'",
        TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice throws instead of clearing again.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.btnStartGame = null;
    target.tvName = null;
    target.tvType = null;
    target.tvSize = null;
    target.gameLabel = null;
    target.tvWeiduan = null;

    this.target = null;
  }
}
