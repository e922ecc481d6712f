/*
 * Bridge object exposed to the game page's JavaScript. Its @JavascriptInterface methods either
 * turn game events into package-local "ZJSDK_Message" broadcasts for ZJSdkManager's receiver, or
 * drive a rewarded-video ad: loadAD resolves a placement id and starts loading, and showAD shows
 * the ad once it is ready. As the ad's RewardVideoADListener, it forwards every ad callback to the
 * page through callJs, which calls the page's global zjJSSDKListener(type, value). adLoaded and
 * videoCached are reset on each load and must both be set by callbacks before showAD will show
 * anything.
 */
package com.zj.zjsdk.js;

import app.receiver.SdkConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ZJJSSDK implements RewardVideoADListener {

    public static final String TAG = ZJJSSDK.class.getSimpleName();

    public Context context;
    public WebView webView;
    public RewardVideoAD rewardAD;

    public boolean adLoaded = false;
    public boolean videoCached = false;

    /**
     * Must run before any bridge call, since every method uses context or webView; callJs requires
     * context to be an Activity.
     */
    public ZJJSSDK bind(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        return this;
    }

    /**
     * Bridge methods run on a WebView background thread rather than the main thread; sending a
     * broadcast from there needs no thread switch.
     */
    @JavascriptInterface
    public void integralExpend(String uid, int expendIntegral) {
        Log.i(TAG, "integralExpend");
        Intent intent = new Intent();
        intent.setAction("ZJSDK_Message");
        intent.setPackage(context.getPackageName());
        intent.putExtra("event", "integralExpend");
        intent.putExtra("uid", uid);
        intent.putExtra("expendIntegral", expendIntegral);
        context.sendBroadcast(intent);
    }

    @JavascriptInterface
    public void integralNotEnough(String uid, int needIntegral) {
        Log.i(TAG, "integralNotEnough");
        Intent intent = new Intent();
        intent.setAction("ZJSDK_Message");
        intent.setPackage(context.getPackageName());
        intent.putExtra("event", "integralNotEnough");
        intent.putExtra("uid", uid);
        intent.putExtra("needIntegral", needIntegral);
        context.sendBroadcast(intent);
    }

    @JavascriptInterface
    public void gameExit(String uid) {
        Log.i(TAG, "gameExit");
        Intent intent = new Intent();
        intent.setAction("ZJSDK_Message");
        intent.setPackage(context.getPackageName());
        intent.putExtra("event", "gameExit");
        intent.putExtra("uid", uid);
        context.sendBroadcast(intent);
    }

    @JavascriptInterface
    public void initSDK(String uid) {
        Log.i(TAG, "initSDK");
    }

    @JavascriptInterface
    public void loadAD(String placementId) {
        Log.i(TAG, "loadAD");
        SdkConfig config = SdkConfig.getInstance();
        String cloudPlacementId = null;
        if (!GDTADManager.getInstance().isInitialized()) {
            GDTADManager.getInstance().initWith(config.context, config.appId);
        }
        // 点位处理：处理RewardVideoAD的PlacementId
        JSONObject cloudConfig = config.cloudConfig;
        if (cloudConfig != null) {
            try {
                // Lookup order: placementData[placementId], then defaultPlacementId, then the raw
                // id. Any exception, such as a missing placementData object or a missing
                // defaultPlacementId, leaves the id null and falls through to the raw id.
                cloudPlacementId = cloudConfig.getJSONObject("placementData").optString(placementId, null);
                if (cloudPlacementId == null) {
                    cloudPlacementId = cloudConfig.getString("defaultPlacementId");
                }
            } catch (Exception e) {
                // 读取失败时使用传入的点位
            }
        }
        if (cloudPlacementId == null) {
            // With no cloud mapping, "zjad_123" becomes "123".
            cloudPlacementId = placementId.replace("zjad_", "");
        }
        // Each load replaces the previous ad object, and the flags are reset so the new ad cannot
        // be shown before its own callbacks arrive.
        rewardAD = new RewardVideoAD(context, cloudPlacementId, this, true);
        adLoaded = false;
        videoCached = false;
        rewardAD.loadAD();
    }

    @JavascriptInterface
    public boolean showAD() {
        Log.i(TAG, "showAD");
        // Checks run in order: not ready gives onSDKADLoading, already shown gives onSDKADShowed,
        // more than 1000 ms before expiry shows the ad and returns true, otherwise onSDKADExpired.
        // Expiry is compared on the elapsedRealtime clock.
        if (!videoCached || !adLoaded || rewardAD == null) {
            callJs("onSDKADLoading", "成功加载广告后再进行广告展示！");
        } else if (rewardAD.hasShown()) {
            callJs("onSDKADShowed", "此条广告已经展示过，请再次请求广告后进行广告展示！");
        } else if (SystemClock.elapsedRealtime() < (rewardAD.getExpireTimestamp() - 1000)) {
            rewardAD.showAD();
            return true;
        } else {
            callJs("onSDKADExpired", "激励视频广告已过期，请再次请求广告后进行广告展示！");
        }
        return false;
    }

    public boolean callJs(String type, String value) {
        // The cast requires an Activity context. loadUrl is posted to the UI thread because bridge
        // calls arrive on another thread, and true is returned before the script has run.
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both arguments are escaped so quotes, backslashes or newlines in a message, such
                // as a click URL or error text, cannot end the single-quoted literal; for example
                // it's becomes it\'s.
                webView.loadUrl("javascript:zjJSSDKListener('" + escapeJs(type) + "','" + escapeJs(value) + "')");
            }
        });
        return true;
    }

    // 转义JS单引号字符串中的特殊字符
    private static String escapeJs(String text) {
        // String.valueOf turns null into "null"; backslashes are doubled first so the backslashes
        // added by later replacements are not doubled again.
        return String.valueOf(text)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    @Override
    public void onADLoad() {
        adLoaded = true;
        // Converts the expiry from the elapsedRealtime base to wall-clock time as now + (expire −
        // elapsed); with elapsed 10,000 and expire 1,810,000 it is 1,800,000 ms, 30 minutes, from
        // now.
        String expireTime = "ExpireTime:"
                + new Date(System.currentTimeMillis() + rewardAD.getExpireTimestamp() - SystemClock.elapsedRealtime());
        callJs("onADLoad", expireTime + ";ECPMLevel:" + rewardAD.getECPMLevel());
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
        callJs("onVideoCached", "视频素材缓存成功，可在此回调后进行广告展示");
    }

    @Override
    public void onADShow() {
        callJs("onADShow", "激励视频广告页面展示");
    }


    @Override
    public void onADExpose() {
        callJs("onADExpose", "激励视频广告曝光");
    }

    @Override
    public void onReward() {
        callJs("onReward", "激励视频触发激励（观看视频大于一定时长或者视频播放完毕）");
    }

    @Override
    public void onADClick() {
        // The click URL comes from the ad's exts map; a missing entry reaches the page as "null"
        // through escapeJs.
        callJs("onADClick", (String) rewardAD.getExts().get("clickUrl"));
    }

    @Override
    public void onVideoComplete() {
        callJs("onVideoComplete", "激励视频播放完毕");
    }

    @Override
    public void onADClose() {
        callJs("onADClose", "激励视频广告被关闭");
    }

    @Override
    public void onError(AdError adError) {
        // Error code and message are packed into one string in the default locale.
        callJs("onError", String.format(Locale.getDefault(), "ErrorCode: %d;ErrorMsg: %s", adError.getErrorCode(), adError.getErrorMsg()));
    }
}
