/*
 * Maps a GameDiscountRecyAdapter.ViewHolder to its binding: bind builds a
 * GameDiscountRecyAdapter$ViewHolder_ViewBinding, which fills the holder's seven views and then
 * acts as its Unbinder.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDiscountRecyAdapter$ViewHolder_ViewBinder
    implements ViewBinder<GameDiscountRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDiscountRecyAdapter.ViewHolder target, Object source) {
    return new GameDiscountRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
