/*
 * Process-wide singleton that starts the game activity and relays its events to the host app.
 * launchGame attaches the caller's context and GameListener, which registers an IntegralReceiver
 * for the package-local "ZJSDK_Message" action. It then stores the user and starts GameActivity
 * with the user fields as extras. Broadcasts from GameActivity and ZJJSSDK reach that receiver,
 * which calls the IntegralListener methods here; those forward to the listener together with the
 * stored user. detach unregisters the receiver and drops the listener until the next attach.
 */
package com.zj.zjsdk;

import app.net.LaunchCounter;
import app.receiver.IntegralReceiver;
import sdk.game.listener.GameListener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * SDK管理类
 */
public class ZJSdkManager implements IntegralReceiver.IntegralListener {

    public static final String TAG = "ZJSdkManager";

    public Context context;
    public ZJUser user;
    public String appId;

    public GameListener listener;
    public static ZJSdkManager instance;

    /**
     * Non-null only while a receiver is registered on context; attach checks it to avoid
     * registering twice.
     */
    public IntegralReceiver receiver;

    private void registerReceiver(Context context) {
        IntegralReceiver receiver = new IntegralReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ZJSDK_Message");
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app through, matching the
        // setPackage calls on the senders.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        this.receiver = receiver;
    }

    private void unregisterReceiver(Context context) {
        if (context != null && this.receiver != null) {
            context.unregisterReceiver(this.receiver);
        }
        // Cleared even when nothing was unregistered, so the next attach always registers again.
        this.receiver = null;
    }

    /**
     * 获取ZJSdkManager对象
     *
     * @return ZJSdkManager对象
     */
    public static ZJSdkManager getInstance() {
        if (instance == null)
            instance = new ZJSdkManager();

        return instance;
    }

    /**
     * 附加上下文和监听器
     *
     * @param context  上下文对象（一般为Activity）
     * @param listener 外部监听器对象
     */
    public void attach(Context context, GameListener listener) {
        this.listener = listener;
        // A new context unregisters the old receiver and registers on the new one. The same
        // context with a live receiver returns early, though the listener is still replaced. The
        // same context without a receiver, as after detach, registers again.
        if (this.context != context) {
            if (this.context != null && this.receiver != null) {
                unregisterReceiver(this.context);
            }
            this.context = context;
        } else if (receiver != null) {
            return;
        }
        registerReceiver(context);
    }

    /**
     * 剥离上下文对象
     *
     * @param context 上下文对象（一般为Activity）
     */
    public void detach(Context context) {
        // Unregisters from the stored context, not the argument; the context field is kept, so a
        // later attach with it registers a fresh receiver.
        unregisterReceiver(this.context);
        this.listener = null;
    }

    /**
     * 启动密豆游戏（使用默认游戏地址）
     *
     * @param context  上下文对象（一般为Activity）
     * @param listener 外部监听器对象
     * @param user     密豆用户对象
     */
    public void launchGame(Context context, GameListener listener, ZJUser user) {
        // Empty url and adId make GameActivity use its default page and send an empty adId.
        launchGame(context, listener, user, "", "");
    }

    /**
     * 启动密豆游戏
     *
     * @param context  上下文对象（一般为Activity）
     * @param listener 外部监听器对象
     * @param user     密豆用户对象
     * @param url      游戏网页地址（为空时使用默认地址）
     */
    public void launchGame(Context context, GameListener listener, ZJUser user, String url) {
        launchGame(context, listener, user, url, "");
    }

    /**
     * 启动密豆游戏
     *
     * @param context  上下文对象（一般为Activity）
     * @param listener 外部监听器对象
     * @param user     密豆用户对象
     * @param url      游戏网页地址（为空时使用默认地址）
     * @param adId     指定广告位ID
     */
    public void launchGame(Context context, GameListener listener, ZJUser user, String url, String adId) {
        attach(context, listener);
        this.user = user;
        // Raised here and lowered 2000 ms later; the no-argument Handler binds to the calling
        // thread's Looper, so launchGame needs a thread that has one.
        LaunchCounter.getInstance().launchesUnderWay++;

        // Resolved by action and category rather than by class name.
        Intent intent = new Intent("zjsdk_GameActivity");
        intent.addCategory("zjsdk__category");
        Bundle bundle = new Bundle();
        bundle.putString("uId", user.id);
        bundle.putString("uName", user.name);
        bundle.putString("uAvatar", user.avatar);
        bundle.putInt("uIntegral", user.integral);
        bundle.putString("ext", user.ext);
        bundle.putString("url", url);
        // A null adId is stored as an empty string; url is passed through as given.
        bundle.putString("adId", adId == null ? "" : adId);
        bundle.putString("appId", appId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LaunchCounter.getInstance().launchesUnderWay--;
            }
        }, 2000);
    }

    /**
     * 当需要游戏退出时
     */
    @Override
    public void onGameExit(int uid) {
        // The uid argument is ignored and the user from the last launchGame is reported; after
        // detach the listener is null, so events are only logged.
        if (listener != null) {
            listener.onGameExit(user);
        }
        Log.i(TAG, "onGameExit");
    }

    /**
     * 当需要支出剩余积分时
     *
     * @param expendIntegral 支出积分数量
     */
    @Override
    public void onIntegralExpend(int uid, int expendIntegral) {
        if (listener != null) {
            listener.onIntegralExpend(user, expendIntegral);
        }
        Log.i(TAG, "onIntegralExpend");
    }

    /**
     * 当积分不足时
     *
     * @param needIntegral 还需积分数量
     */
    @Override
    public void onIntegralNotEnough(int uid, int needIntegral) {
        if (listener != null) {
            listener.onIntegralNotEnough(user, needIntegral);
        }
        Log.i(TAG, "onIntegralNotEnough");
    }
}
