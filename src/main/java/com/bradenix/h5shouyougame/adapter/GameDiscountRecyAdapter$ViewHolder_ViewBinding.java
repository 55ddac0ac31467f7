/*
 * Binds the seven views of a discount-game row: the icon, start button, name, type, size,
 * micro-client tag and label list. The constructor looks each one up by id and assigns it to the
 * holder. unbind nulls the same fields and drops the target, after which a further unbind throws.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

public class GameDiscountRecyAdapter$ViewHolder_ViewBinding<T extends GameDiscountRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameDiscountRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnStartGame = finder.findRequiredViewAsType(source, R.id.btn_start_game, "field 'btnStartGame'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // The view with id game_label must be a LabelListView in the layout, because the lookup checks
    // the view's type as well as its id.
    target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", LabelListView.class);
    target.tvWeiduan = finder.findRequiredViewAsType(source, R.id.tv_weiduan, "field 'tvWeiduan'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.btnStartGame = null;
    target.tvName = null;
    target.tvType = null;
    target.tvSize = null;
    target.gameLabel = null;
    target.tvWeiduan = null;

    // Clearing target last is what makes the null check above reject a repeated unbind.
    this.target = null;
  }
}
