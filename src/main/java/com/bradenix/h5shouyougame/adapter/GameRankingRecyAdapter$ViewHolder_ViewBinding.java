/*
 * Looks up each view of a ranking row by its resource id and stores it in the matching field of
 * the row holder, then clears those fields on unbind. The binding keeps its holder between the two
 * calls, and a null target marks it as already unbound, so it can be released only once.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

public class GameRankingRecyAdapter$ViewHolder_ViewBinding<T extends GameRankingRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires the view to exist and to have the given type. The quoted field name only
   * describes a failed lookup in its error.
   */
  public GameRankingRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvRanking = finder.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.layoutRanking = finder.findRequiredViewAsType(source, R.id.layout_ranking, "field 'layoutRanking'", RelativeLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFanli = finder.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tvFanli'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.tvWeiduan = finder.findRequiredViewAsType(source, R.id.tv_weiduan, "field 'tvWeiduan'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind call finds the target null and throws instead of clearing the fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.imgIcon = null;
    target.tvRanking = null;
    target.layoutRanking = null;
    target.tvName = null;
    target.tvFanli = null;
    target.tvType = null;
    target.tvSize = null;
    target.tvJieshao = null;
    target.tvWeiduan = null;

    this.target = null;
  }
}
