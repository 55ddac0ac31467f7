/*
 * Personal-center screen whose content follows the login state. getData runs in onCreate and on
 * every onResume. With no stored user it shows login and register entries and the default head
 * image. Otherwise it posts a profile request, and on success shows the avatar and a shortened
 * name, with a tap on the head opening UserInfoActivity. A failed request may clear the stored
 * login, which the next getData then shows as logged out.
 */
package com.bradenix.h5shouyougame.speed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.UserDetBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.activity.RegisterActivity;
import com.bradenix.h5shouyougame.ui.activity.UserInfoActivity;

public class SpeedMyActivity extends BaseActivity {
	private TextView login,register,what;
	private ImageView head;
	/**
	 * Avatar options that use the default head image as both placeholder and error image. They are
	 * created lazily by whichever getData path first needs them and then reused.
	 */
	private RequestOptions options;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speedmy);
		BusUtils.register(this);
		login = (TextView) findViewById(R.id.login);
		register = (TextView) findViewById(R.id.register);
		what = (TextView) findViewById(R.id.what);
		head = (ImageView) findViewById(R.id.head);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SpeedMyActivity.this,LoginActivity.class));
			}
		});

		register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SpeedMyActivity.this, RegisterActivity.class));
			}
		});
		getData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs whenever the user comes back, for example from LoginActivity, so the screen
		// follows login changes made elsewhere.
		getData();
	}

	private void getData() {
		if (SQLiteDbHelper.getUser() == null){
			register.setVisibility(View.VISIBLE);
			login.setVisibility(View.VISIBLE);
			what.setVisibility(View.VISIBLE);
			what.setEnabled(true);
			register.setEnabled(true);
			// Removes the head listener that a successful profile load set earlier.
			head.setOnClickListener(null);
			if (options == null)
				options = new RequestOptions()
						.placeholder(R.mipmap.my_personal_centre_head)
						.error(R.mipmap.my_personal_centre_head);
			Glide.with(MCUtils.con).load("").apply(options).into(head);
			register.setText("注册");
		}else {

			// When logged in, the views change only once the POST to GET_MY_DATA answers, so until
			// then the previous state stays on screen.
			if (options == null)
				options = new RequestOptions()
						.placeholder(R.mipmap.my_personal_centre_head)
						.error(R.mipmap.my_personal_centre_head);

			//显示头像和名称
			OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA)
					.tag(this)
					.execute(new JsonCallback<McResponse<UserDetBean>>() {
						@Override
						public void onSuccess(Response<McResponse<UserDetBean>> response) {
							UserDetBean data = response.body().data;
							if (options == null)
								options = new RequestOptions()
										.placeholder(R.mipmap.my_personal_centre_head)
										.error(R.mipmap.my_personal_centre_head);
							Glide.with(MCUtils.con).load(data.getHead_icon()).apply(options).into(head);
							// Login and the hint text hide, while register stays visible to hold
							// the user name.
							register.setVisibility(View.VISIBLE);
							login.setVisibility(View.GONE);
							what.setVisibility(View.GONE);
							// The display name is the nickname, or the account when the nickname
							// is blank after trimming. Anything over 8 characters is cut to 8 plus
							// "...", so "abcdefghij" becomes "abcdefgh...".
							if (TextUtils.isEmpty(data.getNickname().trim())){
								if (data.getAccount().length()>8){
									register.setText(data.getAccount().substring(0,8)+"...");
								}else {
									register.setText(data.getAccount());
								}
							} else {
								register.setVisibility(View.VISIBLE);
								if (data.getNickname().length()>8){
									register.setText(data.getNickname().substring(0,8)+"...");
								}else {
									register.setText(data.getNickname());
								}
							}
							// The register view now shows the name, so disabling it stops taps
							// from opening RegisterActivity.
							register.setEnabled(false);

							head.setOnClickListener(new View.OnClickListener(){
								@Override
								public void onClick(View v) {
									startActivity(new Intent(SpeedMyActivity.this, UserInfoActivity.class));
								}
							});

						}

						@Override
						public void onError(Response<McResponse<UserDetBean>> response) {
							// Only failures that carry an exception other than a connection
							// IOException clear the stored login. The
							// screen switches to the logged-out layout on the next getData.
							if (response.getException() != null) {
								MCLog.e("个人中心接口失败", MCUtils.getErrorString(response));
								MCUtils.TS(MCUtils.getErrorString(response));
								if (!(response.getException() instanceof java.io.IOException)) {
									SQLiteDbHelper.deleteLoginUser();
								}
							}
						}
					});


		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusUtils.unregister(this);
	}
}
