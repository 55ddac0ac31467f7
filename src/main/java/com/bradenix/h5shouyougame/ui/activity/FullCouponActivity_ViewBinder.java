/*
 * Connects ButterKnife to FullCouponActivity: bind builds a FullCouponActivity_ViewBinding, which
 * fills the activity's view fields and is returned as the Unbinder.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponActivity_ViewBinder implements ViewBinder<FullCouponActivity> {
    @Override
    public Unbinder bind(Finder finder, FullCouponActivity fullCouponActivity, Object source) {
        return new FullCouponActivity_ViewBinding<>(fullCouponActivity, finder, source);
    }
}
