/*
 * Creates the binding that attaches, and later detaches, the label, content and arrow views of a
 * NewsDetActRecyAdapter holder.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetActRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<NewsDetActRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewsDetActRecyAdapter.ViewHolder target, Object source) {
    return new NewsDetActRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
