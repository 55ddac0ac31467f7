/*
 * Lets ButterKnife bind GameCenterActivity by handing the activity, finder and source to
 * GameCenterActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCenterActivity_ViewBinder implements ViewBinder<GameCenterActivity> {
    @Override
    public Unbinder bind(Finder finder, GameCenterActivity gameCenterActivity, Object source) {
        return new GameCenterActivity_ViewBinding<>(gameCenterActivity, finder, source);
    }
}
