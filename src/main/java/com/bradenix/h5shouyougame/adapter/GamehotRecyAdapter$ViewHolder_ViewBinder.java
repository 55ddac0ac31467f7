/*
 * Supplies ButterKnife with the binder for a discount row holder: bind wraps the target holder and
 * its source view in a new binding object that fills its view fields.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GamehotRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GamehotRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GamehotRecyAdapter.ViewHolder target, Object source) {
    return new GamehotRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
