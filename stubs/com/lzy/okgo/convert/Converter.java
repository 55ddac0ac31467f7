/* Stand-in for OkGo 3.x (not served by Maven Central): turns an okhttp3 response into the wanted type. */
package com.lzy.okgo.convert;

public interface Converter<T> {

    /** Runs on the network thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
