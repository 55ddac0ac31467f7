/*
 * Fills GameCenterActivity's title bar, tab strip and pager fields from the given source, then
 * clears them on unbind. Each view is looked up by id through findRequiredViewAsType, which fails
 * with the quoted field name when the view is missing or has another type; unbind nulls the same
 * three fields and drops the target.
 */
package com.bradenix.h5shouyougame.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.BtnTtitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the title bar, tab strip and pager of fm_home_game to GameCenterActivity's fields.
 */
public class GameCenterActivity_ViewBinding<T extends GameCenterActivity> implements Unbinder {
  protected T target;

  public GameCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", BtnTtitleView.class);
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.gamePager = finder.findRequiredViewAsType(source, R.id.game_pager, "field 'gamePager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.magicIndicator = null;
    target.gamePager = null;

    this.target = null;
  }
}
