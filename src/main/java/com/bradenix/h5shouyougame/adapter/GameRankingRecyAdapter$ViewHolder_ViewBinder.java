/*
 * Supplies ButterKnife with the binder for a ranking row holder: bind wraps the target holder and
 * its source view in a new binding object, which fills the holder's view fields.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRankingRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GameRankingRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameRankingRecyAdapter.ViewHolder target, Object source) {
    return new GameRankingRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
