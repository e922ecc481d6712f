/*
 * Retrofit endpoint for a GET of a full URL; @Streaming lets the body be read as it arrives.
 */
package com.alveria.cartoon.utils.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @Description: 用于文件大流支持
 */
public interface Service {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
