/*
 * Builds Retrofit clients for two backends whose base addresses sit in static fields. Every
 * getTestApi or getVXApi call makes a new Retrofit from the field's current value, with Gson
 * parsing replies and RxJava 2 Observables as the call type. The instance keeps no state, so a
 * changed address takes effect on the next call. The address fields must be set before the first
 * call.
 */
package com.alveria.cartoon.net;

import com.alveria.cartoon.bean.MmfConfiguration;
import com.alveria.cartoon.modle.HotGoosBean;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's backend APIs. Their base addresses are settings (CartoonApp sets them from
 * res/values/settings.xml).
 */
public class RetrofitClient {
    /** The config backend (config list). */
    public static String testApiUrl;
    /** The goods backend. */
    public static String vxApiUrl;
    public static RetrofitClient instance;

    public interface TestApi {
        /** The config list of the app whose identity is given. */
        @GET("verification_list")
        Observable<MmfConfiguration> verification_list(@Query("app") String app);
    }

    public interface VXApi {
        /** The hot goods list. */
        @GET("goods/hot")
        Observable<HotGoosBean> GetHot();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public TestApi getTestApi() {
        return retrofit(testApiUrl).create(TestApi.class);
    }

    public VXApi getVXApi() {
        return retrofit(vxApiUrl).create(VXApi.class);
    }

    /**
     * Retrofit requires a non-null base address ending in "/", which is the form
     * StringUtils.getBaseUrl produces; relative paths such as goods/hot resolve against it.
     */
    private static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
