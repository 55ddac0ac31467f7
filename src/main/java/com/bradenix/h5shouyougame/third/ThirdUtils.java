/*
 * Wraps the QQ, WeChat and Alipay SDKs behind static methods for login, sharing and payment. init
 * must run first, because it creates the shared Tencent and IWXAPI clients that the other methods
 * use. Each payment first POSTs price, code and game_id to the app's server, then hands the
 * returned parameters either to the WeChat app or to an Alipay PayTask on a worker thread, whose
 * result comes back through the static handler. QQ share results, and activity results forwarded
 * through onActivityResult, all go to one static share-type QQListener.
 */
package com.bradenix.h5shouyougame.third;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.third.pay.AliPayBean;
import com.bradenix.h5shouyougame.third.pay.PayParamBean;
import com.bradenix.h5shouyougame.third.pay.WeChatBean;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class ThirdUtils {

    /**
     * Created by init from QQ_APP_ID, so init must be called before QQLogin, QQShare or
     * onActivityResult-driven flows use it.
     */
    private static Tencent mTencent;
    private static Application content;
    private static String TAG = "ThirdUtils";
    /**
     * WeChat client registered with WX_APP_ID in initWX and shared by WXLogin, WXShare and both
     * WeChat pay methods.
     */
    private static IWXAPI wXapi;
    /**
     * One share-type listener shared by every QQShare call and by onActivityResult, so callbacks
     * delivered through it log share messages.
     */
    private static QQListener qqListener = new QQListener(QQListener.SHARE);

    /**
     * Order number of the latest AliPay2 or WXPay2 request, overwritten by each new one; AliPay
     * and WXPay leave it unchanged.
     */
    public static String order_id;

    /**
     * Call once before any other method here; it keeps the Application and builds both SDK clients
     * from ThirdConfig.
     */
    public static void init(Application con) {
        content = con;
        initQQ(con);
        initWX(con);
    }

    private static void initQQ(Application con) {
        //获取实例
        mTencent = Tencent.createInstance(ThirdConfig.QQ_APP_ID, con);
    }

    private static void initWX(Application con) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        wXapi = WXAPIFactory.createWXAPI(con, ThirdConfig.WX_APP_ID);
        //将应用的appId注册到微信
        wXapi.registerApp(ThirdConfig.WX_APP_ID);
    }

    /**
     * Starts the QQ login flow only when the current session is not valid; with a valid session no
     * login starts and the listener is not called, but the client is returned either way.
     */
    public static Tencent QQLogin(Activity activity, QQListener qqListener) {
        //判断是否已经登录
        if (!mTencent.isSessionValid()) {
            mTencent.login(activity, "login", qqListener);
        }
        return mTencent;
    }

    /**
     * Sends a WeChat authorization request for user info; the answer arrives through the WeChat
     * SDK, not as a return value of this method.
     */
    public static void WXLogin() {
        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        //自定义信息 可以用来校验
        req.state = "wechat_sdk";
        wXapi.sendReq(req);
    }

    /**
     * isImage equal to 1 shares a local image file whose path is passed in url, ignoring title,
     * message and icon; any other value shares a link card with title, summary, target url and
     * icon. isFriends picks QQ friends versus QQ zone.
     */
    public static void QQShare(Activity activity, String title, String message, String url, String icon, boolean isFriends, int isImage) {
        Bundle params = new Bundle();
        if (isImage == 1) {
            params.putInt("req_type", 5);//分享图片
            //图片本地路径
            params.putString("imageLocalUrl", url);
            if (isFriends) {
                //分享到好友用这个
                params.putInt("cflag", 2); //设置后不可分享到QQ空间，默认可以
                mTencent.shareToQQ(activity, params, qqListener);
            } else {
                //分享到显示 空间显示
                params.putInt("cflag", 1);
                mTencent.shareToQQ(activity, params, qqListener);
            }
        } else {
            //分享标题
            params.putString("title", title);
            //分享内容
            params.putString("summary", message);
            //分享地址
            params.putString("targetUrl", url);
            if (isFriends) {
                //分享到qq好友
                params.putInt("req_type", 1);
                //分享图片网络地址
                params.putString("imageUrl", icon);
                mTencent.shareToQQ(activity, params, qqListener);
            } else {
                //分享到qq空间
                params.putInt("req_type", 1);
                //分享图片网络地址
                ArrayList<String> imageUrls = new ArrayList<String>();
                imageUrls.add(icon);
                params.putStringArrayList("imageUrl", imageUrls);
                mTencent.shareToQzone(activity, params, qqListener);
            }
        }
    }

    /**
     * Must be called from the host Activity's onActivityResult so the QQ SDK can finish its flow;
     * results go to the static share listener.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        // Only request code 10100 combined with one of the three listed result codes also passes
        // the data to handleResultData; other combinations rely on onActivityResultData alone.
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, qqListener);
            }
        }
    }

    /**
     * Loads icon with Glide through MCUtils.con and builds the WeChat message inside the load
     * callback, so nothing is sent until the image is ready, and nothing is sent if it never
     * arrives.
     */
    public static void WXShare(final Activity act, final String title, final String message, final String url, final String icon, final boolean isFriends, int isImage) {
        try {
            Glide.with(MCUtils.con)
                    .load(icon)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (resource != null) {
                                Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
                                // The thumbnail is always 150 by 150 pixels, whatever the source
                                // aspect ratio; the full-size bitmap stays available for the image
                                // share.
                                Bitmap thumBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                                WXMediaMessage msg = new WXMediaMessage();
                                // isImage equal to 1 sends the full bitmap as the image; any other
                                // value sends a webpage pointing at url, with the bitmap used only
                                // for the thumbnail.
                                if (isImage == 1) {
                                    //图片
                                    WXImageObject wxImageObject = new WXImageObject(bitmap);
                                    msg.mediaObject = wxImageObject;
                                } else {
                                    //链接
                                    WXWebpageObject webpage = new WXWebpageObject();
                                    webpage.webpageUrl = url;
                                    msg.mediaObject = webpage;
                                }
                                msg.title = title;
                                msg.description = message;
                                // needRecycle is true, so the thumbnail is recycled once its PNG
                                // bytes are taken; it is not used after this line.
                                msg.thumbData = bmpToByteArray(thumBitmap, true);
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // The time suffix gives each request its own transaction id, for
                                // example "Req" followed by the current millisecond count.
                                req.transaction = buildTransaction("Req");
                                req.message = msg;
                                if (isFriends) {
                                    //发送给好友
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                } else {
                                    //发送到朋友圈
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                }
                                wXapi.sendReq(req);
                            } else {
                                MCLog.e("微信分享", "获取分享图片失败");
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    //支付宝新版
    public static void AliPay2(final Activity activity, PayParamBean bean) {
        // Alipay flow that sends game_id as given and stores the server's out_trade_no in
        // order_id. It checks that the app is installed, shows the loading dialog, POSTs price,
        // code and game_id to PAY_ALIPAY, then runs the returned order string through PayTask.
        if (!MCUtils.checkAliPayInstalled(activity)) {
            MCUtils.TS("请先安装支付宝应用");
            return;
        }
        MCUtils.ShowLoadDialog(activity);
        OkGo.<McResponse<AliPayBean>>post(HttpCom.PAY_ALIPAY)
                .params("price", bean.price)
                .params("code", bean.code)
                .params("game_id", bean.game_id)
                .execute(new JsonCallback<McResponse<AliPayBean>>() {

                    @Override
                    public void onSuccess(Response<McResponse<AliPayBean>> response) {
                        // The order info and order number come from the server; the client only
                        // forwards them to Alipay.
                        AliPayBean data = response.body().data;
                        order_id = data.getOut_trade_no();
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(activity);
                                // payV2 blocks until Alipay returns, which is why it runs on its
                                // own thread; its result map goes to handler under what 1, the
                                // only code handler acts on.
                                Map<String, String> result = alipay.payV2(data.getOrderInfo(), true);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        // The dialog closes as soon as the thread starts, before the payment
                        // finishes; handler reports the outcome later.
                        MCUtils.DissLoadDialog();
                    }

                    @Override
                    public void onError(Response<McResponse<AliPayBean>> response) {
                        MCUtils.DissLoadDialog();
                        // The toast and log appear only when the response carries an exception;
                        // otherwise the only visible effect is the closed dialog.
                        if (response.getException() != null) {
                            ToastUtils.showShort(MCUtils.getErrorString(response));
                            MCLog.e("获取支付参数失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    //微信新版
    public static void WXPay2(final Activity activity, PayParamBean bean) {
        // WeChat counterpart of AliPay2: sends game_id as given, stores pay_order_number in
        // order_id and turns the server reply into a PayReq for the WeChat app.
        if (!MCUtils.isWeixinAvilible(activity)) {
            MCUtils.TS("请先安装微信应用");
            return;
        }
        MCUtils.ShowLoadDialog(activity);
        OkGo.<McResponse<WeChatBean>>post(HttpCom.PAY_WXPAY)
                .params("price", bean.price)
                .params("code", bean.code)
                .params("game_id", bean.game_id)
                .execute(new JsonCallback<McResponse<WeChatBean>>() {

                    @Override
                    public void onSuccess(Response<McResponse<WeChatBean>> response) {
                        WeChatBean data = response.body().data;
                        order_id = data.getPay_order_number();
                        PayReq request = new PayReq();
                        request.appId = data.getAppid();
                        request.partnerId = data.getPartnerid();
                        // prepayId is filled from the server's out_trade_no field, and the numeric
                        // timestamp becomes a string by concatenation, so 123 becomes "123".
                        request.prepayId = data.getOut_trade_no();
                        request.nonceStr = data.getNoncestr();
                        request.timeStamp = data.getTimestamp() + "";
                        request.packageValue = data.getPackageX();
                        request.sign = data.getSign();

                        // sendReq only hands the request to WeChat; the payment result is not
                        // received here, and the dialog closes right after the hand-off.
                        wXapi.sendReq(request);
                        MCUtils.DissLoadDialog();
                    }

                    @Override
                    public void onError(Response<McResponse<WeChatBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            ToastUtils.showShort(MCUtils.getErrorString(response));
                            MCLog.e("获取支付参数失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    //支付宝
    public static void AliPay(final Activity activity, PayParamBean bean) {
        // Same flow as AliPay2, except that game_id is sent only when code equals "3" and order_id
        // is not updated.
        if (!MCUtils.checkAliPayInstalled(activity)) {
            MCUtils.TS("请先安装支付宝应用");
            return;
        }
        MCUtils.ShowLoadDialog(activity);
        OkGo.<McResponse<AliPayBean>>post(HttpCom.PAY_ALIPAY)
                .params("price", bean.price)
                .params("code", bean.code)
                .params("game_id", bean.code.equals("3") ? bean.game_id : "")
                .execute(new JsonCallback<McResponse<AliPayBean>>() {

                    @Override
                    public void onSuccess(Response<McResponse<AliPayBean>> response) {
                        AliPayBean data = response.body().data;
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(activity);
                                Map<String, String> result = alipay.payV2(data.getOrderInfo(), true);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        MCUtils.DissLoadDialog();
                    }

                    @Override
                    public void onError(Response<McResponse<AliPayBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            ToastUtils.showShort(MCUtils.getErrorString(response));
                            MCLog.e("获取支付参数失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    //微信
    public static void WXPay(final Activity activity, PayParamBean bean) {
        // Same flow as WXPay2, except that game_id is sent only when code equals "3" and order_id
        // is not updated.
        if (!MCUtils.isWeixinAvilible(activity)) {
            MCUtils.TS("请先安装微信应用");
            return;
        }
        MCUtils.ShowLoadDialog(activity);
        OkGo.<McResponse<WeChatBean>>post(HttpCom.PAY_WXPAY)
                .params("price", bean.price)
                .params("code", bean.code)
                .params("game_id", bean.code.equals("3") ? bean.game_id : "")
                .execute(new JsonCallback<McResponse<WeChatBean>>() {

                    @Override
                    public void onSuccess(Response<McResponse<WeChatBean>> response) {
                        WeChatBean data = response.body().data;
                        PayReq request = new PayReq();
                        request.appId = data.getAppid();
                        request.partnerId = data.getPartnerid();
                        request.prepayId = data.getOut_trade_no();
                        request.nonceStr = data.getNoncestr();
                        request.timeStamp = data.getTimestamp() + "";
                        request.packageValue = data.getPackageX();
                        request.sign = data.getSign();

                        wXapi.sendReq(request);
                        MCUtils.DissLoadDialog();
                    }

                    @Override
                    public void onError(Response<McResponse<WeChatBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            ToastUtils.showShort(MCUtils.getErrorString(response));
                            MCLog.e("获取支付参数失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Created at class load with the no-argument constructor, so it runs on the Looper of the
     * thread that first loads ThirdUtils; both Alipay methods post their PayTask result here from
     * the worker thread.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> result1 = null;

            switch (msg.what) {
                case 1: {
                    // msg.obj is the Map returned by payV2; every entry is logged before the
                    // status is read.
                    result1 = (Map<String, String>) msg.obj;
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    Set<String> keySet = result1.keySet();
                    for (String key : keySet) {
                        Log.e("www", key + "  " + result1.get(key));
                    }
                    String resultInfo = result1.get("result");// 同步返回需要验证的信息
                    // resultStatus alone decides the outcome; a missing status compares unequal to
                    // "9000" and takes the failure branch.
                    String resultStatus = result1.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        MCLog.e("支付结果", "支付宝->支付成功");
                        // Success is broadcast on the BusUtils bus as PAY_ZFB_SUCCESS; the failure
                        // branch posts nothing and only logs and shows a message.
                        BusUtils.post("PAY_ZFB_SUCCESS");
                        MCUtils.TS("充值成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        MCLog.e("支付结果", "支付宝->支付失败->状态码：" + resultStatus);
                        MCUtils.TS("充值失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    // 构造一个唯一标识,用于区分不同的微信请求来源
    private static String buildTransaction(final String type) {
        // Returns type followed by the current time in milliseconds, or only the milliseconds when
        // type is null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG, where Android ignores the quality value 100 because the format is
     * lossless. With needRecycle set, the bitmap is recycled after encoding, so the caller must
     * not use it again.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out after compress has finished, so recycling the bitmap first does
        // not affect them.
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream leaves the returned bytes intact; a failure here is
            // only printed.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
