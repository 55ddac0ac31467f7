/*
 * Looks up the eight views of a gift child row by id and assigns them to the holder's fields, then
 * sets the same fields back to null in unbind. The binding only remembers the target so that
 * unbind knows which holder to clear.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class HomeGiftAdapter$ItemViewHolder_ViewBinding<T extends HomeGiftAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public HomeGiftAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view is required and cast to the declared widget type, so a missing id or a mismatched
    // view class in the child layout fails at binding time.
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvShengyu = finder.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
    target.layoutTv = finder.findRequiredViewAsType(source, R.id.layout_tv, "field 'layoutTv'", RelativeLayout.class);
    target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.layoutMore = finder.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", RelativeLayout.class);
    target.imgShouqi = finder.findRequiredViewAsType(source, R.id.img_shouqi, "field 'imgShouqi'", ImageView.class);
    target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.btnReceive = finder.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the target reference is dropped at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGameName = null;
    target.tvShengyu = null;
    target.layoutTv = null;
    target.tvMore = null;
    target.layoutMore = null;
    target.imgShouqi = null;
    target.tvJieshao = null;
    target.btnReceive = null;

    this.target = null;
  }
}
