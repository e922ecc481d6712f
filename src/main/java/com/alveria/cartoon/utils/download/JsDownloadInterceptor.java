package com.alveria.cartoon.utils.download;

import java.io.IOException;

import m.i_2;

import okhttp3.Response;

/**
 * @Description: 下载数据的拦截器
 */
public class JsDownloadInterceptor implements i_2 {

    public JsDownloadListener downloadListener;

    public JsDownloadInterceptor(JsDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public Response intercept(a_2 chain) throws IOException {

        Response response = chain.a(chain.request());
        return response.C().a(new JsResponseBody(response.r(), downloadListener)).a();
    }
}
