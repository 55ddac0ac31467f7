/*
 * Fills GameDiscountActivity's title bar, tab indicator and pager fields from the layout by id,
 * and clears them again on unbind.
 */
package com.bradenix.h5shouyougame.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.BtnTtitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GameDiscountActivity_ViewBinding<T extends GameDiscountActivity> implements Unbinder {

    protected T target;

    public GameDiscountActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required and type-checked, so all three ids must exist in the content
        // view with these types or binding fails with the field description.
        target.titleBtn = finder.findRequiredViewAsType(source, R.id.title_btn, "field 'titleBtn'", BtnTtitleView.class);
        target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.gameViewPager = finder.findRequiredViewAsType(source, R.id.game_viewPager, "field 'gameViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here; target is nulled last so this check catches it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBtn = null;
        target.magicIndicator = null;
        target.gameViewPager = null;


        this.target = null;
    }
}
