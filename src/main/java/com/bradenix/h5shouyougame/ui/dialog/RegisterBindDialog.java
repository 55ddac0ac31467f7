/*
 * Shows a non-cancelable dialog that displays an amount as three digit boxes, lets the user pick a
 * game from a list fetched from the server, and then requests a binding for that game. The
 * constructor inflates the layout. onCreate attaches the layout, binds the views and starts
 * loading the list into data. The selector opens a dropdown built from data, and picking an item
 * sets gameid. The money button posts gameid with the stored user's token and, on success, opens
 * AmountBindDialog and closes this one.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.SelectListAdapter;
import com.bradenix.h5shouyougame.bean.SelectListBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class RegisterBindDialog extends Dialog {
	LinearLayout select_btn;
	TextView select_tx;
	TextView tx1;
	TextView tx2;
	TextView tx3;
	Button getmoney_btn;
	private PopupWindow popupWindow;
	private List<SelectListBean> data;
	private RichText richText;
	private Context context;

	private String money;

	/**
	 * Stays empty until a game is picked in the dropdown; getBindAmount refuses to send while it
	 * is still empty.
	 */
	private String gameid="";

	public RegisterBindDialog(@NonNull Context context,  String money) {
		super(context, R.style.dialog_bg);
		this.context = context;
		this.money = money;
		inflate = LinearLayout.inflate(context, R.layout.dialog_registerbind, null);
	}

	private final View inflate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(inflate);
		// Binding must follow setContentView because the views are looked up in the content just
		// set, and setMoney below needs tx1 to tx3 bound.
		ButterKnife.bind(this);

		setCancelable(false);
		setMoney();
		initData();
	}

	private void setMoney() {
		// money must be a decimal integer string or parseInt throws. For "258" the boxes show 2, 5
		// and 8; for "1234" the first box shows 12, because m / 100 is not reduced mod 10.
		int m = Integer.parseInt(money);
		int m100 = m / 100;
		int m10 = m % 100 / 10;
		int m1 = m % 10;

		tx1.setText(m100 + "");
		tx2.setText(m10 + "");
		tx3.setText(m1 + "");
	}

	private void initData() {
		OkGo.< McResponse<List<SelectListBean>>>post(HttpCom.Select_List)
				.tag(this)
				.execute(new JsonCallback<McResponse<List<SelectListBean>>>() {

					@Override
					public void onSuccess(Response<McResponse<List<SelectListBean>>> response) {
						// Only stores the list and redraws nothing, so a dropdown opened before
						// this arrives stays empty until it is opened again.
						data = response.body().getData();
					}

					@Override
					public void onError(Response<McResponse<List<SelectListBean>>> response) {
						MCUtils.DissLoadDialog();
						if (response.getException() != null) {
							MCLog.e("普通注册失败", MCUtils.getErrorString(response));
							MCUtils.TS(MCUtils.getErrorString(response));
						}
					}
				});
	}


	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.select_btn:
				selectgame();
				break;
			case R.id.popclose:
				this.dismiss();
				break;
			case R.id.getmoney_btn:
			getBindAmount();
				break;
		}

	}

	@Override
	public void dismiss() {
		try {
			// Any exception from clearing richText is logged and swallowed so that super.dismiss
			// below still runs.
			richText.clear();
			richText = null;
		} catch (Exception e) {
			Log.e("www", e.getMessage() + "asdasd");
		}

		super.dismiss();
	}

	//选择游戏
	private void selectgame() {
		View inflate = getLayoutInflater().inflate(R.layout.layout_pop, null);
		RecyclerView list = (RecyclerView) inflate.findViewById(R.id.list);

		// With no data yet, the popup is still shown, but its list has no adapter.
		if (data != null) {
			SelectListAdapter adapter = new SelectListAdapter(context, data);
			adapter.setOnItemClick(new SelectListAdapter.OnItemClick() {
				@Override
				public void itemClick(SelectListBean gameName) {
					String game_name = gameName.getGame_name();
					gameid=gameName.getId();
					select_tx.setText(game_name);
					popupWindow.dismiss();
				}
			});

			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
			linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			list.setLayoutManager(linearLayoutManager);
			list.setAdapter(adapter);
		}

		//创建PopupWindow实例
		popupWindow = new PopupWindow(inflate, select_btn.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(false);//设置触摸外部不可关闭
		popupWindow.setFocusable(true);//设置可获取焦点
		//在view下面显示
		popupWindow.showAsDropDown(select_btn);

	}

	public void getBindAmount( ) {
		// An empty gameid means no game was chosen yet, so only a short toast is shown and no
		// request is sent.
		if(gameid.equals("")){
			ToastUtils.showShort("请选择游戏");
		}else{
		OkGo.< McResponse<String>>post(HttpCom.Register_GetBind)
				.tag(this)
				.params("game_id", gameid)
				.params("token", SQLiteDbHelper.getUser().token)
				.execute(new JsonCallback<McResponse<String>>() {
					@Override
					public void onSuccess(Response<McResponse<String>> response) {
						// The next dialog gets the same money string and the game name from the
						// response body; this dialog is dismissed only after that one is shown.
						new AmountBindDialog(context,money,response.body().game_name).show();
						RegisterBindDialog.this.dismiss();
					}

					@Override
					public void onError(Response<McResponse<String>> response) {
						MCUtils.DissLoadDialog();
						if (response.getException() != null) {
							MCUtils.TS(MCUtils.getErrorString(response));
						}
					}
				});
	}}
}
