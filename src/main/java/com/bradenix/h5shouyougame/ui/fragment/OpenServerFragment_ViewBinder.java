/*
 * Creates the binding object that fills OpenServerFragment's view fields when ButterKnife binds
 * the fragment.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenServerFragment_ViewBinder implements ViewBinder<OpenServerFragment> {

    @Override
    public Unbinder bind(Finder finder, OpenServerFragment target, Object source) {
        return new OpenServerFragment_ViewBinding<>(target, finder, source);
    }

}
