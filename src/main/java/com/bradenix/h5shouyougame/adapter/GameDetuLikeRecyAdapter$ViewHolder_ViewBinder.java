/*
 * Maps a GameDetuLikeRecyAdapter.ViewHolder to its binding: bind returns a new
 * GameDetuLikeRecyAdapter$ViewHolder_ViewBinding, which fills the holder's views and later serves
 * as its Unbinder.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetuLikeRecyAdapter$ViewHolder_ViewBinder
    implements ViewBinder<GameDetuLikeRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDetuLikeRecyAdapter.ViewHolder target, Object source) {
    return new GameDetuLikeRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
