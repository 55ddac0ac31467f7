/*
 * Fills the three view fields of News2Fragment from the given source and clears them again on
 * unbind.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.BtnTtitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class News2Fragment_ViewBinding<T extends News2Fragment> implements Unbinder {
  protected T target;

  public News2Fragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. ButterKnife throws if the id is missing or the view has another
    // class, naming the field in the message.
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", BtnTtitleView.class);
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.newsViewPager = finder.findRequiredViewAsType(source, R.id.news_viewPager, "field 'newsViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.magicIndicator = null;
    target.newsViewPager = null;

    this.target = null;
  }
}
