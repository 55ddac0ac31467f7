/*
 * Plays a simulated speed-up: a non-cancelable dialog on a transparent window advances a
 * WaterWaveView through Handler messages that reschedule themselves. It then posts the "SPEED_OK"
 * bus event and dismisses itself.
 */
package com.bradenix.h5shouyougame.speed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.BusUtils;
import com.bradenix.h5shouyougame.R;

public class SpeedDialog extends Dialog {

    private WaterWaveView waveCircleView;

    public SpeedDialog(Context context) {
        super(context);
        this.context = context;
    }

    private Context context;
    /**
     * The next value to draw; each new dialog starts at 0.
     */
    private int progrees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speed);
        getWindow().setBackgroundDrawableResource(android. R.color.transparent);

        waveCircleView =  (WaterWaveView) findViewById(R.id.loading);
        setCancelable(false);

        waveCircleView.setMax(100);
        mHandler.sendEmptyMessage(0);

    }

    /**
     * 这个Handler是负责模拟进度UI的添加
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                // Values 0–49 wait 50 ms each and 50–99 wait 20 ms each, about 2.5 s + 1 s = 3.5 s
                // in all. 99 is the last value drawn before the message that finds 100 ends the
                // dialog.
                if (progrees<100){
                    if (progrees<50){
                        mHandler.sendEmptyMessageDelayed(0,50);
                    }else {
                        mHandler.sendEmptyMessageDelayed(0,20);
                    }
                    waveCircleView.setProgressSync(progrees++);
                }else {
                    BusUtils.post("SPEED_OK");
                    dismiss();
                }
            }
        }
    };
}
