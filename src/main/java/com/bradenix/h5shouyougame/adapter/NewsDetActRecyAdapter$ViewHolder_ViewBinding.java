/*
 * Attaches the label and content text views and the arrow image of a news row to its holder. It
 * clears them on unbind so the views can be collected.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class NewsDetActRecyAdapter$ViewHolder_ViewBinding<T extends NewsDetActRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NewsDetActRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvLab = finder.findRequiredViewAsType(source, R.id.tv_lab, "field 'tvLab'", TextView.class);
    target.tvCon = finder.findRequiredViewAsType(source, R.id.tv_con, "field 'tvCon'", TextView.class);
    // The arrow is looked up as an ImageView; a view of another class under this id makes the
    // lookup throw.
    target.imgJiantou = finder.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLab = null;
    target.tvCon = null;
    target.imgJiantou = null;

    this.target = null;
  }
}
