/*
 * A lazily created singleton sharing one OkHttpClient, with 15-second connect and read timeouts,
 * across every Retrofit it builds. getRetrofitString builds a new Retrofit per call, with a
 * converter that decodes String bodies in a chosen charset and an RxJava2 call adapter so
 * interfaces can return Observable.
 */
package com.alveria.cartoon.base;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit instances of the app's plain HTTP reads.
 */
public class BaseModelImpl {
    public static BaseModelImpl instance;
    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static synchronized BaseModelImpl getInstance() {
        if (instance == null) {
            instance = new BaseModelImpl();
        }
        return instance;
    }

    /** A Retrofit for baseUrl whose String bodies are decoded with the given charset. */
    public Retrofit getRetrofitString(String baseUrl, String charset) {
        // Charset.forName throws for an unknown or unsupported name, before any Retrofit is built,
        // so a bad charset fails the caller directly.
        Charset decoder = Charset.forName(charset);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Returning null for other types tells Retrofit to try the next factory;
                        // with none added, non-String bodies have no converter. The whole body is
                        // decoded in the given charset regardless of the response headers.
                        return type == String.class ? (Converter<ResponseBody, String>) body -> new String(body.bytes(), decoder) : null;
                    }
                })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
