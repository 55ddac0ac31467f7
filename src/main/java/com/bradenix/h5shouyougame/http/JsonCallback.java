/*
 * Base callback for OkGo requests that adds shared parameters before a request goes out, turns the
 * response body into T through JsonConvert, and can show a spinner dialog while the request runs.
 * The constructor chooses how T is resolved: an explicit Type, a Class, or neither, in which case
 * the subclass's type argument is read by reflection. The library calls onStart before sending,
 * convertResponse on the body and onFinish afterwards, and the dialog shown in the first is
 * dismissed in the last.
 */
package com.bradenix.h5shouyougame.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.PromoteTools;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;
    private ProgressDialog dialog;


    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * Creates the dialog but leaves both type and clazz null, so T must come from the subclass's
     * declared type argument.
     */
    public JsonCallback(Activity activity) {
        initDialog(activity);
    }

    public JsonCallback(Class<T> clazz, boolean showDialog, Activity activity) {
        this.clazz = clazz;
        if (showDialog) {
            initDialog(activity);
        }
    }

    private void initDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        if (SQLiteDbHelper.sqLiteOpenHelper != null) {
            if (SQLiteDbHelper.getUser() != null) {
                if (!request.getUrl().toLowerCase().contains("login") && !request.getUrl().toLowerCase().contains("register")) {
                    request.params("token", SQLiteDbHelper.getUser().token);
                }
            }
        }
        String Pid = PromoteTools.getInstance().getPromoteId();

        request.params("promote_id", Pid);
        request.params("pid", Pid);
        request.params("client_os", "1");
        request.params("client_version", BaseApplication.VersionCode);

    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // Works only on a subclass declared with a concrete argument, such as new
                // JsonCallback<Foo>() {}; otherwise the superclass is not a ParameterizedType and
                // the cast throws. The result is kept in type, so later responses skip this
                // lookup.
                Type superclass = getClass().getGenericSuperclass();
                type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            } else {
                return new JsonConvert<T>(clazz).convertResponse(response);
            }
        }
        return new JsonConvert<T>(type).convertResponse(response);
    }


    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
