/*
 * Fills a group row holder's four view fields by id from the source view when constructed, and
 * clears them again in unbind so the holder stops referencing the row.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

public class HomeGiftAdapter$GroupViewHolder_ViewBinding<T extends HomeGiftAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  public HomeGiftAdapter$GroupViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here instead of leaving
    // a null field.
    target.imgGift = finder.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", NiceImageView.class);
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGiftNum = finder.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.imgJiantou = finder.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGift = null;
    target.tvGameName = null;
    target.tvGiftNum = null;
    target.imgJiantou = null;

    this.target = null;
  }
}
