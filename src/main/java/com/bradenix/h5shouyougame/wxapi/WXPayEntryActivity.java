/*
 * Receives WeChat payment results and maps each error code to one of three bus events, a result
 * string and a log entry, then finishes. onCreate and onNewIntent hand the intent to the IWXAPI,
 * which calls onResp.
 */
package com.bradenix.h5shouyougame.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.BusUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bradenix.h5shouyougame.third.ThirdConfig;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, ThirdConfig.WX_APP_ID);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent matching a result delivered to the reused
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

        String result;
        int type = baseResp.errCode;
        // Only OK and user-cancel are told apart; every other code, auth denial included, counts
        // as failure and posts PAY_WX_FAIL.
        switch (type) {
            case BaseResp.ErrCode.ERR_OK:
                result = "支付成功";
                BusUtils.post("PAY_WX_SUCCESS");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "取消支付";
                BusUtils.post("PAY_WX_CANCEL");
                break;
            default:
                result = "支付失败";
                BusUtils.post("PAY_WX_FAIL");
                break;
        }
        // The result string is passed on after the bus event is posted, then logged with the raw
        // code and message.
        MCUtils.TS(result);

        MCLog.e(TAG, "微信支付状态：" + result + "\n错误码：" + baseResp.errCode + "\n错误信息：" + baseResp.errStr + "\n");
        finish();
    }

}
