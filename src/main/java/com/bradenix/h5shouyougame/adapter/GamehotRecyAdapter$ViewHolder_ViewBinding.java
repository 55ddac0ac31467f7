/*
 * Looks up each view of a discount row by resource id and stores it in the matching holder field,
 * then clears those fields on unbind. The binding keeps its holder between the two calls, and a
 * null target marks it as already unbound.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

public class GamehotRecyAdapter$ViewHolder_ViewBinding<T extends GamehotRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup requires the view to exist with the given type. The quoted field name only
   * describes a failed lookup.
   */
  public GamehotRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnStartGame = finder.findRequiredViewAsType(source, R.id.btn_start_game, "field 'btnStartGame'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFanli = finder.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tvFanli'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", LabelListView.class);
    target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind call finds the target null and throws rather than clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.imgIcon = null;
    target.btnStartGame = null;
    target.tvName = null;
    target.tvFanli = null;
    target.tvType = null;
    target.tvSize = null;
    target.gameLabel = null;
    target.tvJieshao = null;

    this.target = null;
  }
}
