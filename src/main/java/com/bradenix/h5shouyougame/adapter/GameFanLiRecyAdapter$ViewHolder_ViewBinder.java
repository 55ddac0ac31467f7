/*
 * Gives ButterKnife the binding factory for this holder: bind builds a
 * GameFanLiRecyAdapter$ViewHolder_ViewBinding that finds the holder's views in source.
 */
package com.bradenix.h5shouyougame.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameFanLiRecyAdapter$ViewHolder_ViewBinder implements ViewBinder<GameFanLiRecyAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, GameFanLiRecyAdapter.ViewHolder target, Object source) {
        return new GameFanLiRecyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
