/*
 * OkHttp interceptor that lets each request proceed unchanged and swaps the response body for a
 * JsResponseBody, so every response of the client reports its length and read progress to the
 * listener.
 */
package com.alveria.cartoon.utils.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * @Description: 下载数据的拦截器
 */
public class JsDownloadInterceptor implements Interceptor {

    public JsDownloadListener downloadListener;

    public JsDownloadInterceptor(JsDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new JsResponseBody(response.body(), downloadListener)).build();
    }
}
