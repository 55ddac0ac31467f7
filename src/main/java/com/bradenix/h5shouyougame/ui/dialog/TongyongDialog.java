/*
 * Shows a two-button message dialog. Its text is HTML, and marker substrings in that text switch
 * on extra sections. onCreate sets both button labels and the text, then reveals the matching
 * views for each marker it finds. The checks are independent, so one text can trigger several
 * sections. onViewClicked closes on the first button, runs the caller's callback on the second and
 * closes only when button2IsDismiss is set, and opens the agreement or privacy page from the two
 * links.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.tools.MCUtils;

public class TongyongDialog extends Dialog {
	public TongyongBtnClick listClickListener2;

	TextView btnCancel;
	TextView btnLook;
	TextView tongyong_text;
	TextView tongyong_zhuce;
	TextView tongyong_yinsi;
	LinearLayout pop_pay;
	TextView pop_pay_gamename;
	TextView pop_pay_text;
	TextView pop_pay_time;
	TextView pop_pay_type;


	ImageView pay_my_qq;



	RelativeLayout tongyong_relative;

	private String text;
	private String button1Text;
	private String button2Text;

	private final Activity activity;
	/**
	 * When true, the second button also closes the dialog after running listClickListener2.
	 */
	private boolean button2IsDismiss;



	public TongyongDialog(@NonNull Activity activity, int themeResId, String text, String button1Text, String button2Text, boolean button2IsDismiss, TongyongBtnClick listClickListener2) {
		super(activity, themeResId);
		this.activity = activity;
		this.text = text;
		this.button1Text = button1Text;
		this.button2Text = button2Text;
		this.button2IsDismiss = button2IsDismiss;
		this.listClickListener2 = listClickListener2;
		inflate = LinearLayout.inflate(activity, R.layout.dialog_exchange_ok, null);
	}

	private final View inflate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(inflate);
		ButterKnife.bind(this);

		btnCancel.setText(button1Text);
		btnLook.setText(button2Text);
		tongyong_text.setText(Html.fromHtml(text));

		if (text.contains("QQ")) {
			pay_my_qq.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tongyong_relative.getLayoutParams();
			// A top margin of -80 pixels shifts tongyong_relative upward while the QQ image is
			// visible.
			layoutParams.setMargins(0, -80, 0, 0);
			tongyong_relative.setLayoutParams(layoutParams);

		}
		if (text.contains("尊敬的用户")) {
			tongyong_yinsi.setVisibility(View.VISIBLE);
			tongyong_zhuce.setVisibility(View.VISIBLE);
		}
		if (text.contains("成功充值")) {
			pop_pay.setVisibility(View.VISIBLE);
			tongyong_text.setVisibility(View.GONE);
			// The payment text must split on & into at least four parts: message, game name,
			// payment method and time. Otherwise the index reads throw, and split drops trailing
			// empty parts. For "Paid&null&Card&Noon" the game line is hidden because the name is
			// the literal null.
			String[] split = text.split("&");
			pop_pay_text.setText(Html.fromHtml(split[0]));
			if (StringUtils.isTrimEmpty(split[1]) || split[1].equals("null")) {
				pop_pay_gamename.setVisibility(View.GONE);
			} else {
				pop_pay_gamename.setText("绑定游戏:" + "           " + split[1]);
			}
			pop_pay_type.setText("支付方式:" + "                    " + split[2]);
			pop_pay_time.setText("支付时间:" + "     " + split[3]);

		}
		if (text.contains("开始下载文件")) {
			tongyong_zhuce.setVisibility(View.VISIBLE);
			// Here the text needs at least two &-separated parts: the first replaces the message
			// and the second becomes the centred link label.
			String[] split = text.split("&");
			tongyong_text.setText(Html.fromHtml(split[0]));
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tongyong_zhuce.getLayoutParams();
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			tongyong_zhuce.setLayoutParams(lp);
			tongyong_zhuce.setText(split[1]);
		}
	}


	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_cancel:
				dismiss();
				break;
			case R.id.btn_look:
				// listClickListener2 must be non-null before the second button is clicked; the
				// callback runs before any dismiss.
				listClickListener2.onButtonClick();
				if (button2IsDismiss) {
					dismiss();
				}
				break;

			case R.id.tongyong_zhuce:
				MCUtils.openWeb(activity, HttpCom.Registration_Agreement, true, false, false, false);
				break;
			case R.id.tongyong_yinsi:
				MCUtils.openWeb(activity, HttpCom.Registration_Privacy, true, false, false, false);
				break;
		}

	}






	public interface TongyongBtnClick {
		void onButtonClick();

	}


}
