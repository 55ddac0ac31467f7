/*
 * Butter Knife entry point that answers a bind request for a download row holder by constructing
 * the matching view binding for it.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDownRecyAdapter$SYViewHolder_ViewBinder implements ViewBinder<GameDownRecyAdapter.SYViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDownRecyAdapter.SYViewHolder target, Object source) {
    return new GameDownRecyAdapter$SYViewHolder_ViewBinding<>(target, finder, source);
  }
}
