/*
 * Supplies ButterKnife with a binder that, given a view lookup helper, a collected-game row holder
 * and its root view, builds the binding object that fills the holder's view fields.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCollectRecyAdapter$SYViewHolder_ViewBinder implements ViewBinder<GameCollectRecyAdapter.SYViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameCollectRecyAdapter.SYViewHolder target, Object source) {
    return new GameCollectRecyAdapter$SYViewHolder_ViewBinding<>(target, finder, source);
  }
}
