/*
 * Fills the nine view fields of a GameFanLiRecyAdapter.ViewHolder when it is constructed, and sets
 * them back to null in unbind. The holder is kept as target between the two calls so that unbind
 * can reach it, and each binding can be unbound once.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

public class GameFanLiRecyAdapter$ViewHolder_ViewBinding<T extends GameFanLiRecyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public GameFanLiRecyAdapter$ViewHolder_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup here is required. If the layout lacks the id, or the view has another type,
        // binding stops with ButterKnife's error naming the quoted field, so the row layout must
        // keep all nine ids.
        target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
        target.btnStartGame = finder.findRequiredViewAsType(source, R.id.btn_start_game, "field 'btnStartGame'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFanli = finder.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tvFanli'", TextView.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", LabelListView.class);
        target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
        target.tvWeiduan = finder.findRequiredViewAsType(source, R.id.tv_weiduan, "field 'tvWeiduan'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgIcon = null;
        target.btnStartGame = null;
        target.tvName = null;
        target.tvFanli = null;
        target.tvType = null;
        target.tvSize = null;
        target.gameLabel = null;
        target.tvJieshao = null;
        target.tvWeiduan = null;

        this.target = null;
    }
}
