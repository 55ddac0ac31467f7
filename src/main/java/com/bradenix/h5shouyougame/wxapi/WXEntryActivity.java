/*
 * Receives WeChat SDK share and login results and turns a successful login into app-wide bus
 * events. onCreate and onNewIntent hand the intent to the IWXAPI, which calls back onResp. Share
 * results are only logged. A login authorization code is exchanged over HTTP for token data, which
 * is copied into a ThirdLoginBean and posted under two bus tags. The activity finishes after every
 * response without waiting for that request.
 */
package com.bradenix.h5shouyougame.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bradenix.h5shouyougame.bean.ThirdLoginBean;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.third.ThirdConfig;
import com.bradenix.h5shouyougame.third.WXLoginBean;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String TAG = "MicroMsg.WXEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API object must exist before handleIntent; onNewIntent reuses the one built here.
        api = WXAPIFactory.createWXAPI(this, ThirdConfig.WX_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent matching the response now being dispatched
        // to the reused activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Type 2 is handled as a share result and type 1 as a login result; any other type is
        // skipped straight to finish.
        if (resp.getType() == 2) {
            //分享后操作
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    MCLog.e(TAG, "微信分享成功:" + resp.errCode);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    MCLog.e(TAG, "微信取消分享");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    MCLog.e(TAG, "微信分享失败\n错误码：" + resp.errCode + "\n错误信息：" + resp.errStr + "\n");
                    break;
                default:
                    break;
            }
        } else if (resp.getType() == 1) {
            //登录后操作
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    MCLog.e(TAG, "微信登录成功:" + resp.errCode);

                    // The cast relies on this being the type 1 branch; the code is appended to the
                    // token request with the app id and secret from ThirdConfig.
                    String code = ((SendAuth.Resp) resp).code;
                    String requestURL = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                            "appid=" + ThirdConfig.WX_APP_ID + "&secret=" + ThirdConfig.WX_secret + "&code=" + code + "&grant_type=authorization_code";


                    // The callback can still arrive after finish below, since nothing here cancels
                    // the tagged request.
                    OkGo.<WXLoginBean> get(requestURL).tag(this).execute(new JsonCallback<WXLoginBean>() {

                        @Override
                        public void onSuccess(Response<WXLoginBean> response) {
                            // Token fields are copied one to one into the login bean, with openid
                            // becoming id.
                            WXLoginBean bean = response.body();
                            ThirdLoginBean bean1 = new ThirdLoginBean();
                            bean1.token = bean.getAccess_token();
                            bean1.id = bean.getOpenid();
                            bean1.unionid = bean.getUnionid();
                            bean1.expires_in = bean.getExpires_in();
                            bean1.refresh_token = bean.getRefresh_token();
                            bean1.scope = bean.getScope();

                            // The same bean is posted under both tags, so listeners on either one
                            // receive it.
                            BusUtils.post("Login_wx_ok", bean1);
                            BusUtils.post("Loadh5_wx_ok", bean1);
                        }

                        @Override
                        public void onError(Response<WXLoginBean> response) {
                            // A failed request is only logged, and only when an exception is
                            // present; no bus event is posted.
                            if (response.getException() != null) {
                                MCLog.e("获取微信登录信息失败", MCUtils.getErrorString(response));
                            }
                        }
                    });
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    MCLog.e(TAG, "微信取消登录");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    MCLog.e(TAG, "微信登录失败：\n错误码：" + resp.errCode + "\n错误信息：" + resp.errStr + "\n");
                    break;
                default:
                    break;
            }
        }

        // Runs for every response type and code, closing this activity once the result is
        // dispatched.
        finish();
    }

}
