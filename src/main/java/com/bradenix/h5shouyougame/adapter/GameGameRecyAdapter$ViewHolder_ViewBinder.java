/*
 * Gives ButterKnife the binding factory for GameGameRecyAdapter.ViewHolder: bind returns a new
 * binding that finds the holder's seven views in source.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameGameRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GameGameRecyAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, GameGameRecyAdapter.ViewHolder target, Object source) {
        return new GameGameRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
