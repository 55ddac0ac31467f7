/*
 * Looks up the icon and game-name views of a recommended-game ViewHolder by id and type and
 * assigns them to its fields, then nulls them again on unbind, which may be called only once.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

public class GameDetuLikeRecyAdapter$ViewHolder_ViewBinding<T extends GameDetuLikeRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameDetuLikeRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout, and it names the field
    // in its message.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvGameName = null;

    this.target = null;
  }
}
