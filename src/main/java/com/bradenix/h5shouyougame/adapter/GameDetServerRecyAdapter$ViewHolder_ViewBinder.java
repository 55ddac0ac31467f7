/*
 * Maps a GameDetServerRecyAdapter.ViewHolder to its binding: bind creates a
 * GameDetServerRecyAdapter$ViewHolder_ViewBinding that fills the holder's views and is returned as
 * the Unbinder.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetServerRecyAdapter$ViewHolder_ViewBinder
    implements ViewBinder<GameDetServerRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDetServerRecyAdapter.ViewHolder target, Object source) {
    return new GameDetServerRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
