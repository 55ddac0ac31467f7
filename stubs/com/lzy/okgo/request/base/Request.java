/* Stand-in for OkGo 3.x (not served by Maven Central): a request being built. execute() calls callback.onStart on the
   calling thread (so params added there are sent), sends the request with okhttp3 on OkHttp's own threads, converts
   the response there, and delivers onSuccess or onError, then onFinish, on the main thread, unless OkGo.cancelTag
   cancelled the request. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final Headers.Builder headers = new Headers.Builder();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    /** Builds the okhttp3 request from url, headers, tag and params. */
    protected abstract okhttp3.Request generateRequest();

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (RuntimeException e) {
            // e.g. a malformed url
            deliver(callback, Response.<T>error(e, null), null);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            private int retried;

            @Override
            public void onFailure(Call failed, IOException e) {
                if (e instanceof SocketTimeoutException && retried < OkGo.getInstance().getRetryCount()) {
                    retried++;
                    failed.clone().enqueue(this);
                    return;
                }
                deliver(callback, Response.<T>error(e, null), failed);
            }

            @Override
            public void onResponse(Call done, okhttp3.Response response) {
                Response<T> result;
                try {
                    // Every status outside 200–299 becomes an error here, so a 400 or 401 never
                    // reaches convertResponse. OkGo 3 reports only 404 and codes of 500 or more as
                    // network errors and passes other codes on to convertResponse.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = Response.success(callback.convertResponse(response), response);
                } catch (Throwable t) {
                    result = Response.error(t, response);
                } finally {
                    response.close();
                }
                deliver(callback, result, done);
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response, final Call call) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
