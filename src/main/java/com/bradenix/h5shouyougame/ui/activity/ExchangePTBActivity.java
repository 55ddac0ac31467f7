/*
 * Lets the user convert points into platform currency at a fixed rate. onCreate reads the rate and
 * the available points from the launching Intent. A text watcher then recalculates the point cost
 * on every edit of the quantity field. A tap on the exchange button, routed through
 * ExchangePTBActivity_ViewBinding, checks the quantity and the cost against the available points.
 * It then posts the quantity and closes the screen on success.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class ExchangePTBActivity extends BaseActivity {
    /**
     * These fields are filled by ExchangePTBActivity_ViewBinding during ButterKnife.bind and
     * nulled by its unbind.
     */
    TtitleView layoutTitle;
    TextView    tvAvailablePoint;
    TextView    tvBili;
    EditText    editNum;
    TextView    tvConsumePoint;
    TextView    btnExchange;

    /**
     * Points per one unit of currency, shown as "bili:1"; it is 0 when the Intent lacks the extra.
     */
    private int bili;
    private int point;
    /**
     * Cost of the last non-empty quantity; the watcher writes it and Exchange reads it for the
     * balance check.
     */
    private long xhpoint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exchange_ptb);
        // Must follow setContentView, because binding looks views up in the inflated layout.
        ButterKnife.bind(this);
        layoutTitle.setTitle("兑换平台币");

        Intent intent = getIntent();
        bili = intent.getIntExtra("bili",0);
        point = intent.getIntExtra("point",0);
        tvBili.setText(bili+":1");
        tvAvailablePoint.setText(point+"");

        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                if (num != null && !num.equals("")){
                    int anum = Integer.parseInt(num);
                    // The cast comes before the multiply, so the product uses long arithmetic; for
                    // example, bili 10 and quantity 5 give 50.
                    xhpoint = (long) anum * bili;
                    tvConsumePoint.setText(xhpoint+"");
                }
            }
        });
    }

    public void onViewClicked() {
        Exchange();
    }

    private void Exchange() {
        String strnum = editNum.getText().toString().trim();
        if (strnum != null && !strnum.equals("")){
            int num = Integer.parseInt(strnum);
            if (num == 0){
                MCUtils.TS("兑换数量不得小于1");
                return;
            }
            // Uses the cost kept by the watcher. With bili 10, point 40 and quantity 5, the cost
            // of 50 exceeds 40 and nothing is sent.
            if (xhpoint>point){
                MCUtils.TS("积分不足");
                return;
            }
            // The tag ties the request to this activity so OkGo can cancel it by tag. Only the
            // quantity is sent, not the computed cost.
            OkGo.<McResponse<ArrayList>>post(HttpCom.PAY_POINTEXCHANGEPTB)
                    .tag(this)
                    .params("num", num + "")
                    .execute(new JsonCallback<McResponse<ArrayList>>() {

                        @Override
                        public void onSuccess(Response<McResponse<ArrayList>> response) {
                            ArrayList data = response.body().data;
                            MCUtils.TS("兑换成功");
                            finish();
                        }

                        @Override
                        public void onError(Response<McResponse<ArrayList>> response) {
                            // Only responses that carry an exception are logged and reported.
                            if (response.getException() != null) {
                                MCLog.e("兑换平台币失败",MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        }
                    });


        }else {
            MCUtils.TS("请输入兑换数量");
            return;
        }
    }
}
