/*
 * The same ButterKnife hook for GameDetActivity: bind builds a GameDetActivity_ViewBinding over
 * the given source and returns it as the Unbinder.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetActivity_ViewBinder implements ViewBinder<GameDetActivity> {
    @Override
    public Unbinder bind(Finder finder, GameDetActivity gameDetActivity, Object source) {
        return new GameDetActivity_ViewBinding<>(gameDetActivity, finder, source);
    }
}
