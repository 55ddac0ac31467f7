/*
 * Lets ButterKnife bind a GameRankingFragment by creating a GameRankingFragment_ViewBinding that
 * fills its view fields from the given source.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRankingFragment_ViewBinder implements ViewBinder<GameRankingFragment> {
  @Override
  public Unbinder bind(Finder finder, GameRankingFragment target, Object source) {
    return new GameRankingFragment_ViewBinding<>(target, finder, source);
  }
}
