/*
 * Builds the view binding for a TongyongDialog and hands it back as the Unbinder that later clears
 * its views.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TongyongDialog_ViewBinder implements ViewBinder<TongyongDialog> {
	@Override
	public Unbinder bind(Finder finder, TongyongDialog target, Object source) {
		return new TongyongDialog_ViewBinding<>(target, finder, source);
	}
}
