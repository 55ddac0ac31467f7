/*
 * Fills FullCouponActivity's three view fields from the layout when constructed and clears them
 * again in unbind.
 */
package com.bradenix.h5shouyougame.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FullCouponActivity_ViewBinding<T extends FullCouponActivity> implements Unbinder {
    protected T target;

    public FullCouponActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails, naming the quoted field, if an id is absent or has the
        // wrong view type, so a layout change surfaces here at bind time.
        target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
        target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.gameViewPager = finder.findRequiredViewAsType(source, R.id.game_viewPager, "field 'gameViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is also the bound flag: unbind nulls it, so a second call throws instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.layoutTitle = null;
        target.magicIndicator = null;
        target.gameViewPager = null;
        this.target = null;
    }
}
