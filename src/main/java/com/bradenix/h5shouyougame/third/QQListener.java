/*
 * Receives Tencent QQ SDK callbacks for either a login or a share request, chosen by the type
 * given at construction. For login, a non-empty JSON response is turned into a ThirdLoginBean and
 * posted on the BusUtils bus under "Login_qq_ok"; login errors, cancels and every share outcome
 * are only logged.
 */
package com.bradenix.h5shouyougame.third;

import com.blankj.utilcode.util.BusUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.bradenix.h5shouyougame.bean.ThirdLoginBean;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import org.json.JSONObject;

public class QQListener implements IUiListener {
    private static final String TAG = "QQListener";
    /**
     * Any value other than LOGIN, not only SHARE, takes the share branch in each callback.
     */
    private int type;
    public static final int LOGIN = 1;//登录
    public static final int SHARE = 2;//分享

    public QQListener(int type) {
        this.type = type;
    }

    @Override
    public void onComplete(Object response) {
        if (type == LOGIN) {
            if (null == response) {
                MCLog.e(TAG, "QQ 授权失败\n");
                return;
            }
            // The cast assumes the SDK hands over a JSONObject; an empty object is treated as a
            // failed grant, just like null.
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                MCLog.e(TAG, "QQ授权失败");
                return;
            }
            MCLog.e(TAG, "QQ授权成功");
            ThirdLoginBean bean = MCUtils.getThirdLoginBean("QQ", jsonResponse);
            // The mapping to the bean is done by MCUtils; when it returns null nothing is posted
            // and the error is only logged.
            if (bean != null) {
                BusUtils.post("Login_qq_ok", bean);
            } else {
                MCLog.e(TAG, "qq解析出错");
            }
        } else {
            MCLog.e(TAG, "QQ--分享成功\n");
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (type == LOGIN) {
            MCLog.e(TAG, "QQ登录失败：\n" + "错误码：" + uiError.errorCode + "\n错误信息：" + uiError.errorMessage + "\n错误详情：" + uiError.errorDetail + "\n");
        } else {
            MCLog.e(TAG, "QQ分享失败：\n" + "错误码：" + uiError.errorCode + "\n错误信息：" + uiError.errorMessage + "\n错误详情：" + uiError.errorDetail + "\n");
        }
    }

    @Override
    public void onCancel() {
        if (type == LOGIN) {
            MCLog.e(TAG, "QQ--取消登录\n");
        } else {
            MCLog.e(TAG, "QQ--取消分享\n");
        }
    }
}
