/*
 * Fills the twelve view fields of a collected-game row holder by id when constructed, and sets
 * them all back to null on unbind. Most fields are TextViews. The icon is a NiceImageView, the
 * label strip a LabelListView, the selection area a RelativeLayout and the tick an ImageView. Each
 * lookup checks for that exact type, so a layout change of view class fails at bind time rather
 * than at first use.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

public class GameCollectRecyAdapter$SYViewHolder_ViewBinding<T extends GameCollectRecyAdapter.SYViewHolder> implements Unbinder {
  protected T target;

  public GameCollectRecyAdapter$SYViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw, and the quoted field
    // name appears in the message.
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnStartGame = finder.findRequiredViewAsType(source, R.id.btn_start_game, "field 'btnStartGame'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFanli = finder.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tvFanli'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvRenNum = finder.findRequiredViewAsType(source, R.id.tv_ren_num, "field 'tvRenNum'", TextView.class);
    target.tvPlaying = finder.findRequiredViewAsType(source, R.id.tv_playing, "field 'tvPlaying'", TextView.class);
    target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", LabelListView.class);
    target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.btnSelect = finder.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", RelativeLayout.class);
    target.imgSelect = finder.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works only once: the target is cleared at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.btnStartGame = null;
    target.tvName = null;
    target.tvFanli = null;
    target.tvType = null;
    target.tvSize = null;
    target.tvRenNum = null;
    target.tvPlaying = null;
    target.gameLabel = null;
    target.tvJieshao = null;
    target.btnSelect = null;
    target.imgSelect = null;

    // Clearing the target after the fields marks this binding as spent.
    this.target = null;
  }
}
