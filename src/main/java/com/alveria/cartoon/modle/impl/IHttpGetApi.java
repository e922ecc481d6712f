package com.alveria.cartoon.modle.impl;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

/**
 * Retrofit GET to a full URL with caller headers, returning the raw Response so both status and
 * String body stay available.
 */
public interface IHttpGetApi {
    @GET
    Observable<Response<String>> get(@Url String url, @HeaderMap Map<String, String> headers);
}
