/*
 * Looks up the label, content text and arrow image of a game-detail welfare row by id and stores
 * them in the holder. Unbind sets the three fields and the target back to null.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class GameDetActRecyAdapter$ViewHolder_ViewBinding<T extends GameDetActRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameDetActRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvLab = finder.findRequiredViewAsType(source, R.id.tv_lab, "field 'tvLab'", TextView.class);
    target.tvCon = finder.findRequiredViewAsType(source, R.id.tv_con, "field 'tvCon'", TextView.class);
    target.imgJiantou = finder.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLab = null;
    target.tvCon = null;
    target.imgJiantou = null;

    this.target = null;
  }
}
