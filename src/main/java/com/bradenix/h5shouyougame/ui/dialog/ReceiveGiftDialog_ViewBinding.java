/*
 * Wires a ReceiveGiftDialog to its layout. The constructor looks up the close button, the code
 * text view and the copy button, stores them in the dialog's fields, and sends both buttons'
 * clicks to the dialog's onViewClicked. unbind may then run once; it nulls those fields and
 * detaches the two listeners.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class ReceiveGiftDialog_ViewBinding<T extends ReceiveGiftDialog> implements Unbinder {
	protected T target;

	/**
	 * The clickable views are kept here so unbind can still remove their listeners after the
	 * dialog's own fields are cleared.
	 */
	private View view2131230862;

	private View view2131230864;

	public ReceiveGiftDialog_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
		target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'", RelativeLayout.class);
		view2131230862 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvJihuoma = finder.findRequiredViewAsType(source, R.id.tv_jihuoma, "field 'tvJihuoma'", TextView.class);
		view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
		target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
		view2131230864 = view;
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
		// A second call finds target already null and throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.btnClose = null;
		target.tvJihuoma = null;
		target.btnCopy = null;

		view2131230862.setOnClickListener(null);
		view2131230862 = null;
		view2131230864.setOnClickListener(null);
		view2131230864 = null;

		this.target = null;
	}
}
