/*
 * Runs once per process before any screen. The addresses are copied into static fields before the
 * calls that start those components, so each one reads its final address when it first fetches.
 * Utils.init comes first because SPUtils, used across the app, needs the application context from
 * it.
 */
package com.alveria.cartoon;

import android.app.Application;

import com.alveria.cartoon.net.RetrofitClient;
import com.alveria.cartoon.utils.SpStorage;
import com.blankj.utilcode.util.Utils;
import com.zj.zjsdk.ZJSdk;

import app.receiver.SdkInitializer;
import pro.elrevio.fumiad.ConfigFetcher;
import pro.elrevio.fumiad.FuMiAd;

/**
 * The app's start: points the backends at the addresses in res/values/settings.xml, then starts
 * the ad library, the game SDK and the settings sync.
 */
public class CartoonApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ConfigFetcher.configUrl = getString(R.string.fumi_config_url);
        SdkInitializer.configUrl = getString(R.string.zjsdk_config_url);
        RetrofitClient.testApiUrl = getString(R.string.config_api_url);
        RetrofitClient.vxApiUrl = getString(R.string.goods_api_url);
        FuMiAd.init(this, getString(R.string.fumi_user_name));
        ZJSdk.prepare(this, getString(R.string.zjsdk_app_id));
        SpStorage.getInstance().initImportSource();
    }
}
