/*
 * Supplies ButterKnife with a binder that, given a view lookup helper, a welfare row holder and
 * its root view, builds the binding object that fills the holder's fields.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetActRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GameDetActRecyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameDetActRecyAdapter.ViewHolder target, Object source) {
    return new GameDetActRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
