/*
 * Connects a RegisterBindDialog to its inflated views. The constructor stores six views in the
 * dialog's fields and attaches debouncing click listeners to the selector, the money button and
 * the close view. Each listener forwards to onViewClicked, which tells them apart by id. unbind
 * reverses this once, nulling the fields and removing the three listeners.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class RegisterBindDialog_ViewBinding<T extends RegisterBindDialog> implements Unbinder {
	protected T target;

	/**
	 * The three clickable views are kept so unbind can detach their listeners. The close view has
	 * no field in the dialog, so this is its only reference.
	 */
	private View view2131231460;

	private View view2131231111;

	private View view2131231392;

	public RegisterBindDialog_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		view = finder.findRequiredView(source, R.id.select_btn, "field 'select_btn' and method 'onViewClicked'");
		target.select_btn = finder.castView(view, R.id.select_btn, "field 'select_btn'", LinearLayout.class);
		view2131231460 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.select_tx = finder.findRequiredViewAsType(source, R.id.select_tx, "field 'select_tx'", TextView.class);
		target.tx1 = finder.findRequiredViewAsType(source, R.id.tx1, "field 'tx1'", TextView.class);
		target.tx2 = finder.findRequiredViewAsType(source, R.id.tx2, "field 'tx2'", TextView.class);
		target.tx3 = finder.findRequiredViewAsType(source, R.id.tx3, "field 'tx3'", TextView.class);
		view = finder.findRequiredView(source, R.id.getmoney_btn, "field 'getmoney_btn' and method 'onViewClicked'");
		target.getmoney_btn = finder.castView(view, R.id.getmoney_btn, "field 'getmoney_btn'", Button.class);
		view2131231111 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The close view only needs its click handled, so it is looked up without being cast or
		// stored in the dialog.
		view = finder.findRequiredView(source, R.id.popclose, "method 'onViewClicked'");
		view2131231392 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Calling unbind twice throws here, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.select_btn = null;
		target.select_tx = null;
		target.tx1 = null;
		target.tx2 = null;
		target.tx3 = null;
		target.getmoney_btn = null;

		view2131231460.setOnClickListener(null);
		view2131231460 = null;
		view2131231111.setOnClickListener(null);
		view2131231111 = null;
		view2131231392.setOnClickListener(null);
		view2131231392 = null;

		this.target = null;
	}
}
