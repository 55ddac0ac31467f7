/*
 * Creates the view binding for a RegisterBindDialog and returns it as the Unbinder that later
 * clears the dialog's view fields and click listeners.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterBindDialog_ViewBinder implements ViewBinder<RegisterBindDialog> {
	@Override
	public Unbinder bind(Finder finder, RegisterBindDialog target, Object source) {
		return new RegisterBindDialog_ViewBinding<>(target, finder, source);
	}
}
