/*
 * Butter Knife binding for the download row holder: the constructor looks up each annotated view
 * by id inside source, casts it to the field's type and stores it in the holder, and unbind clears
 * those fields again. The binding keeps the holder reference until unbind, so unbind may run once
 * and a second call throws.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

public class GameDownRecyAdapter$SYViewHolder_ViewBinding<T extends GameDownRecyAdapter.SYViewHolder> implements Unbinder {
  protected T target;

  public GameDownRecyAdapter$SYViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when no view with this id exists in source or the view has
    // another type; the quoted field name is what that error message reports.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnStartGame = finder.findRequiredViewAsType(source, R.id.btn_start_game, "field 'btnStartGame'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.gameProgressbar = finder.findRequiredViewAsType(source, R.id.game_progressbar, "field 'gameProgressbar'", RoundCornerProgressBar.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvProgress = finder.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.btnSelect = finder.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", RelativeLayout.class);
    target.imgSelect = finder.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor filled, so the holder no longer references the row's
    // views.
    target.imgIcon = null;
    target.btnStartGame = null;
    target.tvName = null;
    target.gameProgressbar = null;
    target.tvSize = null;
    target.tvProgress = null;
    target.btnSelect = null;
    target.imgSelect = null;

    this.target = null;
  }
}
