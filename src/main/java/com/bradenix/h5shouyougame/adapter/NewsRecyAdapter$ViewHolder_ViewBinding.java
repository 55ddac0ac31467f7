/*
 * Fills the five views of one news row into a NewsRecyAdapter.ViewHolder, and later releases them.
 * The constructor looks up each view by id in source and casts it to the field's type. unbind
 * nulls the same fields and drops the holder, so a second unbind fails.
 */
package com.bradenix.h5shouyougame.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class NewsRecyAdapter$ViewHolder_ViewBinding<T extends NewsRecyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NewsRecyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the inflated layout or the view has
    // another type. The quoted field name only labels that error.
    target.imgNews = finder.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
    target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_time2 = finder.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time_text = finder.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once. Throwing here stops the bindings from being
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgNews = null;
    target.tvJieshao = null;
    target.tvTime = null;
    target.tv_time2 = null;
    target.tv_time_text = null;

    this.target = null;
  }
}
