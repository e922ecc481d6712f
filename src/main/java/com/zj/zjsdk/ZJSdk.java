/*
 * Static entry point: prepare stores the context and appId on the shared SdkInitializer, creating
 * it on first use, copies the appId into ZJSdkManager and starts an InitTask; getManager returns
 * the ZJSdkManager singleton.
 */
package com.zj.zjsdk;

import app.receiver.SdkInitializer;

import android.content.Context;

public class ZJSdk {

    /**
     * 初始化SDK
     *
     * @param context 上下文
     * @param appId 分配的应用ID
     */
    public static void prepare(Context context, String appId) {
        if (SdkInitializer.instance == null) {
            SdkInitializer.instance = new SdkInitializer();
        }
        SdkInitializer initializer = SdkInitializer.instance;
        initializer.context = context;
        initializer.appId = appId;

        ZJSdkManager.getInstance().appId = appId;
        // InitTask is an inner class, so it is created through the initializer, after the fields
        // above are set.
        initializer.new InitTask(initializer, context).execute();
    }

    /**
     * 获取SDK管理对象
     *
     * @return ZJSdkManager对象
     */
    public static ZJSdkManager getManager() {
        return ZJSdkManager.getInstance();
    }
}
