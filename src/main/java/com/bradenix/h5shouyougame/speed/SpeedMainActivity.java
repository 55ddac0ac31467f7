/*
 * Main acceleration screen. Tapping the icon opens AppListActivity, and a "SELECT_APP" bus event
 * fills in the chosen app. Start needs a stored user and a chosen app, then pings on a worker
 * thread while SpeedDialog animates, and its "SPEED_OK" event brings the results into SpeedOk. The
 * fields statu, isSpeed and delay are shared by these handlers and decide what each tap does.
 */
package com.bradenix.h5shouyougame.speed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.SpeedAppAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.SpeedAppBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class SpeedMainActivity extends BaseActivity {
	private NiceImageView appicon;
	private TextView appname;
	private ProgressBar progress_bar;
	private TextView tx1,tx2,tx3;
	private RecyclerView recycle;
	private TextView start;
	private ArrayList<SpeedAppBean> list = new ArrayList<>();	//列表
	private ArrayList<SpeedAppBean> list2 = new ArrayList<>();	//列表

	private SpeedAppAdapter speedAppAdapter;

	/**
	 * Stays 0 until the first SELECT_APP event and 1 after that; start refuses to run while it is
	 * 0.
	 */
	private int statu = 0;
	private int status = 0;
	private int progrees = 0;
	/**
	 * Integer part of the average ping time, written by the worker thread in initNet and read on
	 * the main thread in SpeedOk.
	 */
	private volatile String delay;
	/**
	 * Set to 1 by SpeedOk, and back to 0 by a stop or a new app choice. While it is 1, start acts
	 * as a stop button and the app list cannot be opened.
	 */
	private int isSpeed = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speedmain);
		BusUtils.register(this);
		tx1 = (TextView) findViewById(R.id.speed_tx_1);
		findViewById(R.id.gomy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SpeedMainActivity.this,SpeedMyActivity.class));
			}
		});
		progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
		tx2 = (TextView) findViewById(R.id.speed_tx_2);
		tx3 = (TextView) findViewById(R.id.speed_tx_3);
		start = (TextView) findViewById(R.id.start_speed);
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SQLiteDbHelper.getUser() == null){
					ToastUtils.showShort("请先登录");
					Intent intent = new Intent(SpeedMainActivity.this, LoginActivity.class);
					startActivity(intent);
					return;
				}
				Log.d("wwww",statu+","+isSpeed);
				if (statu == 0){
					ToastUtils.showShort("请先选择应用");
				}else {
					if (isSpeed == 1){
						// Stopping only resets the display: the progress bar shows and is hidden
						// again by message 1 after 500 ms.
						progress_bar.setVisibility(View.VISIBLE);
						isSpeed = 0;
						tx1.setText("--");
						tx2.setText("--");
						tx3.setText("--");
						start.setText("立即加速");
						mHandler.sendEmptyMessageDelayed(1,500);

					}else {
						Log.e("wwww",statu+","+isSpeed+","+"go speed");
						start.setText("开启加速中...");
						progrees = 0;
						// initNet waits for the ping process to finish, so it runs off the UI
						// thread while the dialog plays.
						new Thread(new Runnable() {
							@Override
							public void run() {
								initNet();
							}
						}).start();
						new SpeedDialog(SpeedMainActivity.this).show();
						// The button stays disabled until SpeedOk re-enables it, so a second tap
						// cannot open another dialog in the meantime.
						start.setEnabled(false);
					}
				}
			}
		});

		appicon = (NiceImageView) findViewById(R.id.app_icon);
		appicon.isCircle(true);
		appname = (TextView) findViewById(R.id.app_name);
		appicon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isSpeed == 1){
					ToastUtils.showShort("请先停止加速");
				}else {
					Intent intent = new Intent(SpeedMainActivity.this,AppListActivity.class);
					startActivity(intent);
				}
			}
		});

	}

	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1){
				progress_bar.setVisibility(View.GONE);
			}
		}
	};

	public void initNet(){
		// Reset before the ping, so a run with no avg line leaves an empty string, which SpeedOk
		// reports as congested.
		delay = new String();
		try {
//			用runTime执行ping命令
			Process process = Runtime.getRuntime().exec("/system/bin/ping -c 4 " + System.getProperty("speed.ping.host", "203.0.113.101"));
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

//			读取ping的内容
			String line;
			String context = new String();
			while ((line = bufferedReader.readLine()) != null) {
				if (line.contains("avg")) {
					// 取统计行中平均延迟的整数部分
					int i = line.indexOf("/",20);
					int j = line.indexOf(".", i);
					Log.e("wwww","延迟:"+line.substring(i + 1, j));
					delay = line.substring(i + 1, j);
				}
			}


			if (delay.equals("")){

			}
			else {

			}

		} catch (IOException e) {
			e.printStackTrace();

		}
	}

	/**
	 * 加速完成后回显
	 */
	@BusUtils.Bus(tag = "SPEED_OK", threadMode = BusUtils.ThreadMode.MAIN)
	public void SpeedOk(){

		// Runs on the main thread once the dialog closes and shows whatever delay holds at that
		// moment, without waiting for the ping thread.
		start.setEnabled(true);
		ToastUtils.showShort("加速成功");
		isSpeed = 1;
		start.setText("停止加速");
		tx1.setText(delay+"ms");
		// For example, "23" gives 23 < 100, so 良好 in white; an empty or null delay gives 拥堵.
		if (!TextUtils.isEmpty(delay) && Integer.valueOf(delay)<100)
		{
			tx2.setText("良好");
			tx2.setTextColor(getResources().getColor(R.color.white));}
		else
		{
			tx2.setText("拥堵");
			tx2.setTextColor(getResources().getColor(R.color.font_lan));}
		tx3.setText(getNum(10,20)+"%");
	}

	public void AddList(){
		list.clear();
		list.addAll(list2);
		SpeedAppBean speedAppBean = new SpeedAppBean();
		speedAppBean.setAppIcon(null);
		speedAppBean.setAppName("加速");
		list.add(speedAppBean);
	}

	/**
	 * App选择完成后回显
	 */
	@BusUtils.Bus(tag = "SELECT_APP", threadMode = BusUtils.ThreadMode.MAIN)
	public void AppSelect(SpeedAppBean speedAppBean)
	{
		// Choosing another app after a first choice clears the previous result, so old numbers
		// never sit next to the new app.
		if (statu == 1){
			isSpeed = 0;
			tx1.setText("--");
			tx2.setText("--");
			tx3.setText("--");
			start.setText("立即加速");
		}
		statu = 1;

		appicon.setBackground(speedAppBean.getIcon());
		appname.setText(speedAppBean.getLabel());

	}

	public void SpeedReturn(){
		SpeedOk();
	}


	/**
	 * Returns nextInt(endNum - startNum) + startNum, a value in [startNum, endNum); for example,
	 * (10, 20) gives 10–19, and the result is 0 whenever endNum is not greater than startNum.
	 */
	public static int getNum(int startNum,int endNum){
		if(endNum > startNum){
			Random random = new Random();
			return random.nextInt(endNum - startNum) + startNum;
		}
		return 0;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusUtils.unregister(this);
	}
}
