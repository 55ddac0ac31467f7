/*
 * Parses the whole response body into a Gson tree and checks the envelope code when the target's
 * raw type is McResponse. It then maps the tree onto the target type with Gson. The response is
 * closed on every path, including the thrown error.
 */
package com.bradenix.h5shouyougame.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用 Gson 把响应体解析成目标类型。目标为 McResponse 且 code 不是 200 时抛出异常（在解析 data 之前，
 * 失败时 data 的格式不一定对得上），异常信息最后一个"："之后是服务器返回的 msg（MCUtils.getErrorString 取这段显示）
 */
public class JsonConvert<T> implements Converter<T> {

    private Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.type = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            JsonElement json = JsonParser.parseReader(body.charStream());
            // For a generic target such as McResponse<String>, the raw type is McResponse, so
            // generic envelopes are checked as well.
            Type rawType = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
            if (rawType == McResponse.class && json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                // A missing code counts as 0, so an envelope without a code is treated as a
                // failure. Example: {"code":500,"msg":"x"} throws a message ending in x;
                // {"code":200,...} falls through to Gson.
                int code = object.has("code") ? object.get("code").getAsInt() : 0;
                if (code != 200) {
                    // A missing or JSON-null msg becomes an empty string, so the message still
                    // ends with the separator.
                    String msg = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : "";
                    throw new IllegalStateException("错误代码：" + code + "，错误信息：" + msg);
                }
            }
            return new Gson().fromJson(json, type);
        } finally {
            response.close();
        }
    }
}
