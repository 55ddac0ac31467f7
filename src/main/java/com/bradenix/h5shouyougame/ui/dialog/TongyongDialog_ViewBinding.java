/*
 * Attaches a TongyongDialog to its inflated views. The constructor resolves twelve views into the
 * dialog's fields and puts debouncing click listeners on the two buttons and the two link texts.
 * Each listener forwards to onViewClicked, which dispatches by view id. Every lookup is required,
 * so the layout must contain all twelve ids even when the dialog keeps some of them hidden.
 * unbind, called once, nulls every field and detaches the four listeners.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;

public class TongyongDialog_ViewBinding<T extends TongyongDialog> implements Unbinder {
	protected T target;

	/**
	 * The four clickable views are kept here because unbind clears the dialog's fields first and
	 * still needs them to remove the listeners.
	 */
	private View view2131230859;

	private View view2131230896;

	private View view2131231560;

	private View view2131231559;

	public TongyongDialog_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		// The description string names the field and method, so a failed lookup reports which
		// binding needed the view.
		view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
		target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
		view2131230859 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onViewClicked'");
		target.btnLook = finder.castView(view, R.id.btn_look, "field 'btnLook'", TextView.class);
		view2131230896 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views that are only displayed or toggled get a typed lookup and no listener.
		target.tongyong_text = finder.findRequiredViewAsType(source, R.id.tongyong_text, "field 'tongyong_text'", TextView.class);
		view = finder.findRequiredView(source, R.id.tongyong_zhuce, "field 'tongyong_zhuce' and method 'onViewClicked'");
		target.tongyong_zhuce = finder.castView(view, R.id.tongyong_zhuce, "field 'tongyong_zhuce'", TextView.class);
		view2131231560 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tongyong_yinsi, "field 'tongyong_yinsi' and method 'onViewClicked'");
		target.tongyong_yinsi = finder.castView(view, R.id.tongyong_yinsi, "field 'tongyong_yinsi'", TextView.class);
		view2131231559 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// onCreate shows, hides or moves the remaining views according to markers in the text, so
		// they are bound even though they take no clicks.
		target.pay_my_qq = finder.findRequiredViewAsType(source, R.id.pay_my_qq, "field 'pay_my_qq'", ImageView.class);
		target.tongyong_relative = finder.findRequiredViewAsType(source, R.id.tongyong_relative, "field 'tongyong_relative'", RelativeLayout.class);
		target.pop_pay = finder.findRequiredViewAsType(source, R.id.pop_pay, "field 'pop_pay'", LinearLayout.class);
		target.pop_pay_gamename = finder.findRequiredViewAsType(source, R.id.pop_pay_gamename, "field 'pop_pay_gamename'", TextView.class);
		target.pop_pay_text = finder.findRequiredViewAsType(source, R.id.pop_pay_text, "field 'pop_pay_text'", TextView.class);
		target.pop_pay_time = finder.findRequiredViewAsType(source, R.id.pop_pay_time, "field 'pop_pay_time'", TextView.class);
		target.pop_pay_type = finder.findRequiredViewAsType(source, R.id.pop_pay_type, "field 'pop_pay_type'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran; a repeat call throws rather than touching the
		// cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.btnCancel = null;
		target.btnLook = null;
		target.tongyong_text = null;
		target.tongyong_zhuce = null;
		target.tongyong_yinsi = null;
		target.pay_my_qq = null;
		target.tongyong_relative = null;
		target.pop_pay = null;
		target.pop_pay_gamename = null;
		target.pop_pay_text = null;
		target.pop_pay_time = null;
		target.pop_pay_type = null;

		view2131230859.setOnClickListener(null);
		view2131230859 = null;
		view2131230896.setOnClickListener(null);
		view2131230896 = null;
		view2131231560.setOnClickListener(null);
		view2131231560 = null;
		view2131231559.setOnClickListener(null);
		view2131231559 = null;

		// Dropping target last leaves this binding with no reference to the dialog.
		this.target = null;
	}
}
