/*
 * Serves splash, full-screen video, reward video, interstitial, banner, native and dialog ads from
 * two networks, CSJ (TTAdSdk) and GDT, choosing between them per request with probabilities taken
 * from a server-provided JSON config. init parses a cached copy of that config, initializes both
 * SDKs from it when possible, then starts ConfigFetcher to refresh it. The show and load methods
 * read the shared static config and ttAdManager, and most return an error early when ads are
 * disabled or the config is missing. Most formats try one network with fallback on and, on
 * failure, retry the other with fallback off, so a request switches networks at most once. State
 * lives in static fields that are written from the fetch thread and read from main-thread
 * callbacks.
 */
package pro.elrevio.fumiad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdCallback;
import app.ads.AdListener;
import app.ads.NoTimeAdDialog;
import app.ads.SizeUtil;
import app.ads.TimedAdDialog;

import app.ads.loader.AdActionListener;
import app.ads.loader.AdConfig;
import app.ads.loader.AdEventCallback;
import app.ads.loader.AdEventListener;
import app.ads.loader.AdInteractionListener;
import app.ads.loader.AdStateListener;
import app.ads.loader.BannerAdLoader;
import app.ads.loader.CompletionListener;
import app.ads.loader.CsjNativeAdLoader;
import app.ads.loader.FullScreenVideoListener;
import app.ads.loader.GdtNativeAdLoader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同时支持穿山甲和广点通的广告加载类
 */
public class FuMiAd {
    /**
     * Null until parseConfig succeeds. It is set from the cache in init or later by the fetch
     * thread, and every ad path reads its ids and chances.
     */
    public static AdConfig config;
    public static Application application;
    /**
     * 0 means not yet measured; init fills it only once, while updateDensity always overwrites it.
     */
    public static float density = 0;
    /**
     * Views of the most recent GDT splash; each loadGdtSplash call overwrites them.
     */
    public static TextView jumpText;
    public static View jumpView;
    /**
     * Set by ConfigFetcher when the fetch or the response fails. It tells showFullScreenAd to
     * complete at once rather than wait for a config.
     */
    public static boolean configFailed;
    /**
     * A full-screen request waiting for the config. Only the latest one is kept, and ConfigFetcher
     * replays or completes it after the fetch.
     */
    public static PendingAd pendingAd;
    /**
     * True while a showFullScreenAd flow is running; finishPendingAd clears it before calling the
     * completion, so that callback runs at most once per flow.
     */
    public static boolean fullScreenPending = false;
    /**
     * Static so the load listener can reach the ad to show it; each loadGdtInterstitial call
     * replaces it.
     */
    public static UnifiedInterstitialAD interstitialAd;
    public static boolean adDisabled;
    /**
     * Music-stream volume captured before muting and restored on error or close. Both full-screen
     * paths share it, so overlapping calls overwrite it.
     */
    public static int savedVolume;
    /**
     * Null until initCsj succeeds. ConfigFetcher treats null as "SDKs not initialized yet", and
     * every CSJ path dereferences it.
     */
    public static TTAdManager ttAdManager;
    /**
     * new Handler() binds to the Looper of the thread that loads this class, so FuMiAd must first
     * be touched on the main thread for posted tasks to run there.
     */
    public static Handler handler = new Handler();

    /**
     * 设置广告是否失能
     *
     * @param flag 是否关闭广告
     */
    public static void setAdDisabled(boolean flag) {
        adDisabled = flag;
    }

    /**
     * 根据数据来初始化sdk
     *
     * @param application 主线程的application
     * @param userName    用户名,用于拉取后台配置
     */
    public static void init(Application application, String userName) {
        init(application, userName, new AdCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public static void init(Application application, String userName, AdCallback callback) {
        try {
            // When disabled, nothing is initialized and the callback is never called.
            if (adDisabled) return;
            if (FuMiAd.density == 0) {
                FuMiAd.density = application.getResources().getDisplayMetrics().density;
            }

            FuMiAd.application = application;
            //尝试获取本地化数据
            SharedPreferences sp = application.getSharedPreferences("fumi", Context.MODE_PRIVATE);
            // With no cache, the default cannot be parsed; parseConfig catches that and config
            // stays null, so setup waits for the fetch.
            String parseStr = sp.getString("KEY_JSON", "");
            parseConfig(parseStr);

            //如果本地能拿到数据，直接进行加载和初始化
            if (FuMiAd.config != null) {
                // A cached config sets up both SDKs now and reports success before the network
                // answers. If initCsj fails here, ttAdManager stays null, the fetch initializes
                // again, and onSuccess can fire a second time.
                initCsj(callback);
                initGdt(application, callback);
                callback.onSuccess();
            }

            // The fetch always runs, even when a cache was used, so the cached JSON is refreshed
            // for the next launch.
            new Thread(new ConfigFetcher(userName, callback, application)).start();
        } catch (Exception e) {
            callback.onError("初始化错误" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * 显示全屏广告
     *
     * @param context    上下文
     * @param adFramer   广告布局的父控件
     * @param onComplete 观看完成的回调
     */
    public static void showFullScreenAd(Activity context, ViewGroup adFramer, CompletionListener onComplete) {
        try {
            if (adDisabled) {
                if (onComplete != null) onComplete.onComplete();
                return;
            }
            // Set before any branch so that every later finishPendingAd call in this flow can fire
            // onComplete.
            fullScreenPending = true;
            //判断配置文件获得没
            if (config == null) {
                //配置获取失败 上面的初始化也没成功
                if (configFailed) {
                    // With a null onComplete the pending flag stays set; nothing else completes
                    // this flow.
                    if (onComplete != null) {
                        fullScreenPending = false;
                        onComplete.onComplete();
                    }
                } else {
                    //配置还在请求中，等请求结束后再展示
                    pendingAd = new PendingAd(true, context, adFramer, onComplete);
                }
                // Whether failed or deferred, nothing is shown now. A deferred request is replayed
                // with the same arguments by ConfigFetcher once the config arrives.
                return;
            }
            //判断调用哪个走
            if (config.hasVideo()) {
                // Mutes the music stream while the video plays when the config disallows sound;
                // the error and close callbacks restore savedVolume.
                if (!config.hasVoice()) {  //关闭声音
                    AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                    savedVolume = audioManager.getStreamVolume(audioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(audioManager.STREAM_MUSIC, 0, audioManager.FLAG_PLAY_SOUND);
                }

                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(config.getCsjFullScreenVideoId())
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setOrientation(1)
                        .build();
                // Requires ttAdManager to be initialized. A null manager throws into the catch
                // below, which completes the flow at once.
                ttAdManager.createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int i, String s) {//展示开屏
                        //如果换成了开屏，需要手动恢复音量
                        if (!config.hasVoice()) {
                            AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                            audioManager.setStreamVolume(
                                    audioManager.STREAM_MUSIC,
                                    savedVolume,
                                    audioManager.FLAG_PLAY_SOUND);
                        }
                        //概率加载gdt一面
                        if (rollChance(config.getGdtSplashChance())) {
                            // Splash after a failed video uses fallback false, so a failing splash
                            // ends the flow instead of trying the other network. For example, a
                            // gdtSplashChance of 0.3 picks GDT here about three times in ten.
                            loadGdtSplash(context, adFramer, false, onComplete);
                        } else {//加载穿山甲一面
                            showSplash(context, adFramer, false, onComplete);
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd adObject) {
                        adObject.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Toast.makeText(context, "5秒后右上角可跳过广告", Toast.LENGTH_LONG).show();
                                // The same toast is shown again 5000 - 1600 = 3400 ms after the
                                // first.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, "5秒后右上角可跳过广告", Toast.LENGTH_LONG).show();
                                    }
                                }, 5000 - 1600);
                            }

                            @Override
                            public void onAdVideoBarClick() {
                            }

                            @Override
                            public void onSkippedVideo() {
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onAdClose() {
                                // Completes the flow before restoring the volume; the video's
                                // other events are ignored.
                                finishPendingAd(onComplete);
                                if (!config.hasVoice()) {
                                    AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                                    audioManager.setStreamVolume(
                                            audioManager.STREAM_MUSIC,
                                            savedVolume,
                                            audioManager.FLAG_PLAY_SOUND);
                                }
                            }
                        });
                        adObject.showFullScreenVideoAd(context);
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                    }
                });
            } else {
                // With video turned off, the flow goes straight to a splash with fallback on, so
                // one network switch is still allowed.
                if (rollChance(config.getGdtSplashChance())) {
                    loadGdtSplash(context, adFramer, true, onComplete);
                } else {
                    showSplash(context, adFramer, true, onComplete);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The catch calls onComplete directly rather than through finishPendingAd, so
            // fullScreenPending stays true after an exception.
            onComplete.onComplete();
        }

    }

    public static void finishPendingAd(CompletionListener onComplete) {
        // Splash callbacks such as skip and time-over can both end the same flow; clearing the
        // flag first lets only the first of them reach onComplete.
        if (fullScreenPending) {
            if (onComplete != null) {
                fullScreenPending = false;
                onComplete.onComplete();
            }
        }
    }

    /**
     * 展示穿山甲banner控件
     *
     * @param context         上下文
     * @param adFramer        父类布局
     * @param fallbackEnabled 失败时是否降级
     * @param listener        广告控件的生命周期回调
     */
    public static void loadBannerAsync(Activity context, final ViewGroup adFramer, final boolean fallbackEnabled, final AdActionListener listener) {
        // The loader is posted to the container's message queue, so it runs on the UI thread after
        // the calls already queued there. Disabled and config checks are done by loadBanner, not
        // here.
        adFramer.post(new BannerAdLoader(adFramer, context, fallbackEnabled, listener));
    }

    public static String stackTraceOf(Exception e) {
        // Captures the full stack trace as text so that error callbacks can carry it in their
        // message.
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        e.printStackTrace(writer);
        return stringWriter.toString();
    }

    public static void showBanner(Activity context, final ViewGroup adFramer) {
        // loadBanner still applies the disabled and config checks; only the events are discarded.
        loadBanner(context, adFramer, new AdActionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onError(String error) {
            }
        });
    }


    public static void showNative(Activity context, final ViewGroup adFramer, boolean horizontal) {
        try {
            // Returns silently, whereas loadNative would report the disabled state to a listener
            // that ignores it anyway.
            if (adDisabled) return;
            loadNative(context, adFramer, horizontal, new AdStateListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdClose() {

                }

                @Override
                public void onError(String s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示穿山甲的开屏
     *
     * @param context         上下文对象
     * @param adFramer        开屏父布局
     * @param fallbackEnabled 失败时是否改用广点通开屏
     * @param callback        开屏观看结束回调
     */
    public static void showSplash(final Activity context, final ViewGroup adFramer, final boolean fallbackEnabled, final CompletionListener callback) {
        try {

            // Needs both ttAdManager and config; if either is null the exception is caught below
            // and the callback completes at once.
            TTAdNative ttAdNative = ttAdManager.createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.getCsjSplashId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();

            ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Error and timeout take the same path: try a GDT splash with fallback off, or
                    // end the full-screen flow.
                    if (fallbackEnabled) loadGdtSplash(context, adFramer, false, callback);
                    else FuMiAd.finishPendingAd(callback);
                }

                @Override
                public void onTimeout() {
                    if (fallbackEnabled) loadGdtSplash(context, adFramer, false, callback);
                    else FuMiAd.finishPendingAd(callback);
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    // A null ad leaves the flow open; nothing here completes it.
                    if (ad == null) {
                        return;
                    }

                    View view = ad.getSplashView();
                    // Clears the container first so the splash view is its only child.
                    adFramer.removeAllViews();
                    adFramer.addView(view);
                    //设置开屏广告交互监听
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {

                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onAdSkip() {
                            FuMiAd.finishPendingAd(callback);
                        }

                        @Override
                        public void onAdTimeOver() {
                            FuMiAd.finishPendingAd(callback);
                        }
                    });
                }
            }, 3000);

        } catch (Exception e) {
            e.printStackTrace();
            callback.onComplete();
        }

    }

    public static void showFullScreenVideo(final Activity activity, final AdListener listener) {
        // Passes the activity as both context and display target, so the video shows as soon as it
        // loads.
        showFullScreenVideo(activity, activity, listener);
    }

    public static void showAdDialog(Activity context) {
        showAdDialog(context, new AdEventListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public static void showAdDialog(Activity context, AdEventListener listener) {
        try {
            if (adDisabled) {
                // Unlike the full-screen paths, dialogs report disabled and missing-config states
                // as errors rather than completing silently.
                listener.onError("AdDialog广告关闭");
                return;
            }
            // A null config only happens when both the cache and the fetch have failed or the
            // fetch has not finished yet.
            if (config == null) {
                listener.onError("AdDialog广告后台数据获取失败");
                return;
            }

            (new TimedAdDialog(context, config, ttAdManager, listener)).show();

        } catch (Exception e) {
            listener.onError("adDialog未知错误" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    public static void showAdDialogNoTime(Activity context) {
        showAdDialogNoTime(context, new AdEventCallback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onError(String error) {
            }
        });

    }

    public static void showAdDialogNoTime(Activity context, AdEventCallback listener) {
        try {
            if (adDisabled) {
                listener.onError("AdDialogNoTime广告关闭");
                return;
            }
            if (config == null) {
                listener.onError("AdDialogNoTime获取广告后台数据失败");
                return;
            }

            (new NoTimeAdDialog(context, config, ttAdManager, listener)).show();

        } catch (Exception e) {
            listener.onError("adDialogNoTime未知错误" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    public static void loadFullScreenVideo(Activity context, FullScreenVideoListener listener) {
        // With an Activity the loaded video is shown at once.
        loadFullScreenVideo(context, context, listener);
    }

    public static void loadFullScreenVideo(Context context, FullScreenVideoListener listener) {
        // A null activity only loads the video; the caller shows it later through the holder
        // passed to onVideoLoaded.
        loadFullScreenVideo(context, null, listener);
    }

    public static void showInterstitial(Activity context) {
        showInterstitial(context, new AdInteractionListener() {
            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public static void showInterstitial(Activity context, AdInteractionListener listener) {
        try {
            // Disabled and missing-config states reach the caller as errors, and the ad SDKs are
            // never touched.
            if (adDisabled) {
                listener.onError("insert广告关闭");
                return;
            }

            if (config == null) {
                listener.onError("insert获取后台数据失败");
                return;
            }

            //概率判断展示gdt还是穿山甲的
            if (rollChance(config.getGdtInterstitialChance())) {
                // The first try uses fallback true, so a failure on either network retries once on
                // the other with fallback false. For example, a gdtInterstitialChance of 0.25
                // picks GDT about once in four.
                loadGdtInterstitial(context, true, listener);
            } else {
                loadCsjInterstitial(context, true, listener);
            }
        } catch (Exception e) {
            listener.onError("insert未知错误" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    public static void loadCsjInterstitial(
            final Activity activity,
            final boolean fallbackEnabled,
            final AdInteractionListener listener) {
        try {
            AdSlot interactionExpressParams = new AdSlot.Builder()
                    .setCodeId(config.getCsjInterstitialId())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(303, 0)
                    .setImageAcceptedSize(640, 320)
                    .build();

            // Needs ttAdManager; a null manager throws into the catch below and becomes an error.
            TTAdNative adNative = ttAdManager.createAdNative(activity);
            adNative.loadInteractionExpressAd(interactionExpressParams, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {

                    if (fallbackEnabled) {
                        //失败后改用广点通插屏
                        loadGdtInterstitial(activity, false, listener);
                    } else {
                        listener.onError("csjInsert" + s);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // The request asked for one ad, so only the first entry of the list is used.
                    TTNativeExpressAd ad = list.get(0);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            listener.onAdClick();
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            // The ad is shown only after rendering succeeds, and the caller's
                            // onAdShow comes from here rather than from the SDK's own show event.
                            ad.showInteractionExpressAd(activity);
                            listener.onAdShow();
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            listener.onError("csjInsertRenderFail" + s);
                        }

                        @Override
                        public void onAdDismiss() {
                            listener.onAdClose();
                        }
                    });
                    // Rendering is asynchronous and ends in onRenderSuccess or onRenderFail; a
                    // render failure is reported without trying the other network.
                    ad.render();

                }
            });
        } catch (Exception e) {
            listener.onError("csjInsert未知错误" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    public static void loadGdtInterstitial(Activity context, final boolean fallbackEnabled, final AdInteractionListener listener) {
        try {
            // Assigned before loadAD so onADReceive can reach the ad; it shows whichever instance
            // the field holds at that time.
            interstitialAd = new UnifiedInterstitialAD(context, config.getGdtInterstitialId(), new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    // Shown as soon as it is received, so callers never get a ready-but-unshown
                    // interstitial.
                    interstitialAd.show();
                }

                @Override
                public void onNoAD(AdError adError) {
                    if (fallbackEnabled) {
                        // Retries CSJ with fallback off, ending the chain after one switch.
                        loadCsjInterstitial(context, false, listener);
                    } else {
                        listener.onError("gdtInsert" + adError.getErrorMsg());
                    }
                }

                @Override
                public void onADOpened() {
                }

                @Override
                public void onADExposure() {
                    listener.onAdShow();
                }

                @Override
                public void onADClicked() {
                    listener.onAdClick();
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADClosed() {
                    listener.onAdClose();
                }

                @Override
                public void onVideoCached() {
                }
            });
            interstitialAd.loadAD();
        } catch (Exception e) {
            listener.onError("gdtInsert未知错误" + stackTraceOf(e));
            e.printStackTrace();
        }

    }

    public static void showFullScreenVideo(Context context, AdListener listener) {
        // Without an activity the reward video is only loaded; the caller gets a holder through
        // onAdReady and shows it with holder.show.
        showFullScreenVideo(context, null, listener);
    }

    public static void showFullScreenVideo(Context context, final Activity activity, AdListener listener) {
        try {
            // Only the disabled state is checked here. A null config throws inside rollChance and
            // is reported through the catch.
            if (adDisabled) {
                listener.onError("RewardVideo广告关闭");
                return;
            }

            // Same one-switch scheme as the other formats, using gdtRewardChance to pick the first
            // network.
            if (rollChance(config.getGdtRewardChance())) {
                loadGdtReward(context, activity, true, listener);
            } else {
                loadCsjReward(context, activity, true, listener);
            }

        } catch (Exception e) {
            listener.onError("激励视频未知错误" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    public static void loadCsjReward(final Context context, final Activity activity, final boolean fallbackEnabled, final AdListener listener) {
        try {
            TTAdNative ttAdNative = ttAdManager.createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.getCsjRewardId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setRewardName("激励视频奖励")
                    .setRewardAmount(1)
                    .setUserID("")
                    .setOrientation(1)
                    .build();

            // A new holder per load. CsjRewardVideoListener stores the loaded ad in it and passes
            // it to the caller once the video is cached.
            RewardVideoHolder holder = new RewardVideoHolder(RewardVideoHolder.TYPE_CSJ);
            ttAdNative.loadRewardVideoAd(adSlot, new CsjRewardVideoListener(fallbackEnabled, activity, context, listener, holder));
        } catch (Exception e) {
            listener.onError("csjRewardVideo未知异常" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    public static void loadGdtReward(final Context context, final Activity activity, final boolean fallbackEnabled, final AdListener listener) {
        try {
            // Array so the anonymous listener can change it; onReward sets it and onADClose
            // reports it.
            final boolean[] rewarded = {false};
            RewardVideoHolder holder = new RewardVideoHolder(RewardVideoHolder.TYPE_GDT);
            RewardVideoAD rewardVideoAD = new RewardVideoAD(context, config.getGdtRewardId(), new RewardVideoADListener() {
                //广告加载成功并展示
                @Override
                public void onADLoad() {
                    if (activity != null) {
                        // holder.show(activity) sets the holder's own listener to null, so on this
                        // path the holder forwards nothing; the caller still gets every event
                        // directly through listener.
                        holder.show(activity);
                    }
                }

                @Override
                public void onVideoCached() {
                    // Fires whether or not the ad was already shown; a holder that has been shown
                    // refuses a second show.
                    listener.onAdReady(holder);
                }

                @Override
                public void onADShow() {
                    listener.onAdShow();
                    holder.onAdShow();
                }

                @Override
                public void onADExpose() {
                    Log.e("fumiad", "");
                }

                @Override
                public void onReward() {
                    rewarded[0] = true;
                    listener.onReward();
                    holder.onReward();
                }

                @Override
                public void onADClick() {
                    listener.onAdClick();
                    holder.onAdClick();
                }

                @Override
                public void onVideoComplete() {
                    listener.onVideoComplete();
                    holder.onVideoComplete();
                }

                @Override
                public void onADClose() {

                    listener.onInitResult(rewarded[0]);
                    holder.onInitResult(rewarded[0]);
                }

                @Override
                public void onError(AdError adError) {
                    // Falls back to CSJ only when an activity exists, and with fallback off so the
                    // chain ends there.
                    if (fallbackEnabled && activity != null) {
                        FuMiAd.loadCsjReward(context, activity, false, listener);
                    } else {
                        listener.onError("gdtRewardVideo" + adError.getErrorMsg());
                        holder.onError("gdtRewardVideo" + adError.getErrorMsg());
                    }
                }
            });
            // Set before loadAD so that the holder already owns the ad when onADLoad calls
            // holder.show.
            holder.setGdtAd(rewardVideoAD);
            rewardVideoAD.loadAD();
        } catch (Exception e) {
            listener.onError("gdtRewardVideo未知错误" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    public static void loadFullScreenVideo(Context context, final Activity activity, final FullScreenVideoListener listener) {

        try {
            // Created before the checks but handed out only through the load callbacks.
            final FumiFullScreenVideoHolder holder = new FumiFullScreenVideoHolder();
            if (adDisabled) {
                listener.onError("FullScreenVideoAd广告关闭");
                Log.e("fumiad", "FullScreenVideoAd广告关闭");
                return;
            }
            if (config == null) {
                listener.onError("FullScreenVideoAd获取后台信息失败");
                Log.e("fumiad", "FullScreenVideoAd获取后台信息失败");
                return;
            }
            //关闭声音
            if (!config.hasVoice()) {
                //声音禁用
                AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                // The pre-mute volume is remembered so that the error and close callbacks can
                // restore it.
                savedVolume = audioManager.getStreamVolume(audioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(audioManager.STREAM_MUSIC, 0, audioManager.FLAG_PLAY_SOUND);
            }

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.getCsjFullScreenVideoId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(1)
                    .build();
            // Needs ttAdManager; a null manager throws into the catch below.
            ttAdManager.createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    //恢复声音(取消静音)
                    if (!config.hasVoice()) {
                        AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                        audioManager.setStreamVolume(
                                audioManager.STREAM_MUSIC,
                                savedVolume,
                                audioManager.FLAG_PLAY_SOUND);
                    }

                    listener.onError("FullScreenVideoAd失败:" + i + "  " + s);
                    holder.onError("FullScreenVideoAd失败:" + i + "  " + s);
                    Log.e("fumiad", "FullScreenVideoAd失败:" + i + "  " + s);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    // The ad is stored before the listener is attached and before onVideoLoaded,
                    // so the holder can show it from that callback.
                    holder.setCsjAd(ttFullScreenVideoAd);
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            //开始计时
                            Toast.makeText(context, "5秒后右上角可跳过广告", Toast.LENGTH_LONG).show();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "5秒后右上角可跳过广告", Toast.LENGTH_LONG).show();
                                }
                            }, 5000 - 1600);
                            listener.onAdShow();
                            holder.onAdShow();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            listener.onAdClick();
                            holder.onAdClick();
                        }

                        @Override
                        public void onSkippedVideo() {
                            listener.onSkippedVideo();
                            holder.onSkippedVideo();
                        }

                        @Override
                        public void onVideoComplete() {
                            listener.onVideoComplete();
                            holder.onVideoComplete();
                        }

                        @Override
                        public void onAdClose() {
                            if (!config.hasVoice()) {
                                //恢复声音
                                AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                                audioManager.setStreamVolume(
                                        audioManager.STREAM_MUSIC,
                                        savedVolume,
                                        audioManager.FLAG_PLAY_SOUND);
                            }
                            listener.onAdClose();
                            holder.onAdClose();
                        }
                    });
                    // The caller receives the holder first; with no activity, the holder's show is
                    // the only way to start the video.
                    listener.onVideoLoaded(holder);
                    if (activity != null) {
                        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                    }
                }

                @Override
                public void onFullScreenVideoCached() {
                    // Fires after onVideoLoaded, with the same holder.
                    listener.onVideoCached(holder);
                }
            });
        } catch (Exception e) {
            listener.onError("FullScreenVideoAd未知错误" + stackTraceOf(e));
            Log.e("fumiad", "FullScreenVideoAd未知错误");
            e.printStackTrace();
        }
    }

    public static void initGdt(Context context, AdCallback callback) {
        try {
            // Needs a non-null config; the exception from a null one is caught and reported as a
            // GDT init error.
            GDTADManager.getInstance().initWith(context, config.getGdtAppId());
        } catch (Exception e) {
            callback.onError("gdt初始化错误" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so two calls cannot run the SDK init at the same time. On failure ttAdManager
     * keeps its previous value.
     */
    public static synchronized void initCsj(AdCallback callback) {
        try {
            ttAdManager = TTAdSdk.init(FuMiAd.application, new TTAdConfig.Builder()
                    .appId(config.getCsjAppId())
                    .appName(config.getCsjAppName())
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .allowShowPageWhenScreenLock(true)
                    .directDownloadNetworkType(4, 3, 5, 2)
                    .supportMultiProcess(false)
                    .build());
        } catch (Exception e) {
            callback.onError("csj初始化错误" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    public static void parseConfig(String json) {
        try {
            // Everything is read from the nested "data" object. Invalid JSON or a missing "data"
            // throws, and the catch leaves config unchanged rather than clearing it.
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
            // optBoolean yields false for a missing flag, so an absent hasVideo means splash only
            // and an absent hasVoice means muted video.
            boolean hasVideo = jsonObject.optBoolean("hasVideo");
            boolean hasVoice = jsonObject.optBoolean("hasVoice");

            //穿山甲
            String csjAppId = jsonObject.optString("csj_appId");
            String csjAppName = jsonObject.optString("csj_appName");
            String csjFullScreenVideoId = jsonObject.optString("csj_shiPin");
            String csjSplashId = jsonObject.optString("csj_kaiPing");
            String csjBannerId = jsonObject.optString("csj_banner");
            String csjNativeVerticalId = jsonObject.optString("csj_yuanShengShu");
            String csjNativeHorizontalId = jsonObject.optString("csj_yuanShengHeng");
            String csjInterstitialId = jsonObject.optString("csj_chaPing");
            String csjRewardId = jsonObject.optString("csj_jiLi");

            //广点通
            String gdtAppId = jsonObject.optString("gdt_appId");
            String gdtSplashId = jsonObject.optString("gdt_kaiPingId");
            String gdtBannerId = jsonObject.optString("gdt_banner");
            String gdtNativeVerticalId = jsonObject.optString("gdt_yuanShengShu");
            String gdtNativeHorizontalId = jsonObject.optString("gdt_yuanShengHeng");
            String gdtInterstitialId = jsonObject.optString("gdt_chaPing");
            String gdtRewardId = jsonObject.optString("gdt_jiLi");

            //概率
            double gdtSplashChance = jsonObject.optDouble("gaiLv_kaiPing");
            double gdtBannerChance = jsonObject.optDouble("gaiLv_banner");
            double gdtNativeHorizontalChance = jsonObject.optDouble("gailv_yuanShengHeng");
            double gdtNativeVerticalChance = jsonObject.optDouble("gaiLv_yuanShengShu");
            double gdtInterstitialChance = jsonObject.optDouble("gaiLv_chaPing");
            double gdtRewardChance = jsonObject.optDouble("gaiLv_jiLi");

            //一些大小
            int daXiao_kaiPing_tiaoGuo = jsonObject.optInt("daXiao_kaiPing_tiaoGuo");
            int daXiao_kaiPing_yinYing = jsonObject.optInt("daXiao_kaiPing_yinYing");
            int daXiao_tanChuang_tiaoGuo = jsonObject.optInt("daXiao_tanChuang_tiaoGuo");
            int daXiao_tanChuang_yinYing = jsonObject.optInt("daXiao_tanChuang_yinYing");
            int daXiao_tanChuan_guan_guan = jsonObject.optInt("daXiao_tanChuan_guan_guan");
            int daXiao_tanChuang_gua_yinYing = jsonObject.optInt("daXiao_tanChuan_guan_yinYing");

            int xin_daXiao_kaiPing_kuan = jsonObject.optInt("xin_daXiao_kaiPing_kuan");
            int xin_daXiao_kaiPing_gao = jsonObject.optInt("xin_daXiao_kaiPing_gao");
            int xin_daXiao_tanChuang_kuan = jsonObject.optInt("xin_daXiao_tanchaung_kuan");
            int xin_daXiao_tanChuang_gao = jsonObject.optInt("xin_daXiao_tanchaung_gao");
            int xin_daXiao_tanChuang_x = jsonObject.optInt("xin_daXiao_tanChuang_x");
            //未配置时使用默认大小
            int dialogCloseSize = daXiao_tanChuan_guan_guan == 0 ? 15 : daXiao_tanChuan_guan_guan;
            int dialogCloseShadowSize = daXiao_tanChuang_gua_yinYing == 0 ? 25 : daXiao_tanChuang_gua_yinYing;
            int splashSkipAreaWidth = xin_daXiao_kaiPing_kuan == 0 ? 60 : xin_daXiao_kaiPing_kuan;
            int splashSkipAreaHeight = xin_daXiao_kaiPing_gao == 0 ? 26 : xin_daXiao_kaiPing_gao;
            int dialogCloseAreaWidth = xin_daXiao_tanChuang_kuan == 0 ? 60 : xin_daXiao_tanChuang_kuan;
            int dialogCloseAreaHeight = xin_daXiao_tanChuang_gao == 0 ? 26 : xin_daXiao_tanChuang_gao;
            int dialogXSize = xin_daXiao_tanChuang_x == 0 ? 23 : xin_daXiao_tanChuang_x;

            // Replaces the whole config at once, so readers on other threads see either the old
            // object or the new one, never a mix.
            config = new AdConfig(hasVideo,
                    hasVoice,
                    csjAppId,
                    csjAppName,
                    csjFullScreenVideoId,
                    csjSplashId,
                    csjBannerId,
                    csjNativeVerticalId,
                    csjNativeHorizontalId,
                    csjInterstitialId,
                    csjRewardId,
                    gdtAppId,
                    gdtSplashId,
                    gdtBannerId,
                    gdtNativeVerticalId,
                    gdtNativeHorizontalId,
                    gdtInterstitialId,
                    gdtRewardId,
                    gdtSplashChance,
                    gdtBannerChance,
                    gdtNativeHorizontalChance,
                    gdtNativeVerticalChance,
                    gdtInterstitialChance,
                    gdtRewardChance,
                    daXiao_kaiPing_tiaoGuo,
                    daXiao_kaiPing_yinYing,
                    daXiao_tanChuang_tiaoGuo,
                    daXiao_tanChuang_yinYing,
                    dialogCloseSize,
                    dialogCloseShadowSize,
                    splashSkipAreaWidth,
                    splashSkipAreaHeight,
                    dialogCloseAreaWidth,
                    dialogCloseAreaHeight,
                    dialogXSize
            );

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean rollChance(double chance) {
        // nextDouble is in [0, 1), so a chance of 0 never hits, 1 or more always hits, and 0.25
        // hits about one time in four.
        double num = new Random().nextDouble();
        return chance > num;
    }

    public static boolean setConfigFailed(boolean failed) {
        // Returns its argument so callers could use the call in an expression; the shown callers
        // ignore it.
        FuMiAd.configFailed = failed;
        return failed;
    }

    /**
     * Arguments of a showFullScreenAd call made before the config existed. ConfigFetcher replays
     * them only while flag is true.
     */
    public static class PendingAd {
        public boolean flag;
        public Activity activity;
        public ViewGroup container;
        public CompletionListener callback;

        public PendingAd(boolean flag,
                         Activity activity,
                         ViewGroup container,
                         CompletionListener callback) {
            this.flag = flag;
            this.activity = activity;
            this.container = container;
            this.callback = callback;
        }
    }

    public static void loadGdtSplash(Activity context,
                                     final ViewGroup adFramer,
                                     final boolean fallbackEnabled,
                                     final CompletionListener onComplete) {
        try {
            // Because a root is given, the layout is attached to adFramer and the returned view is
            // adFramer itself, so the lookups below search the whole container.
            View view = View.inflate(context, R.layout.fumi_view_gdt_splash, adFramer);
            ViewGroup container = view.findViewById(R.id.gdtContainer);
            final View jump = view.findViewById(R.id.jumpParent_gdt);
            jumpText = view.findViewById(R.id.jump_gdt);
            jumpView = view.findViewById(R.id.v_jump);
            //跳过区域的宽高由后台配置，单位dp
            jumpView.getLayoutParams().width = SizeUtil.dpToPx(context, config.getSplashSkipAreaWidth());
            jumpView.getLayoutParams().height = SizeUtil.dpToPx(context, config.getSplashSkipAreaHeight());
            // Fetch timeout in milliseconds; fetchAndShowIn places the ad inside the inflated
            // container.
            new SplashAD(context, jumpView, config.getGdtSplashId(), new SplashADListener() {
                @Override
                public void onADPresent() {
                    // The skip control stays hidden until an ad is actually on screen.
                    jump.setVisibility(View.VISIBLE);
                }

                @Override
                public void onADTick(long l) {
                    // Milliseconds left, truncated to whole seconds; for example, 4500 shows "4".
                    jumpText.setText("跳过 " + (l / 1000));
                }

                @Override
                public void onADDismissed() {
                    FuMiAd.finishPendingAd(onComplete);
                }

                @Override
                public void onNoAD(AdError adError) {
                    if (fallbackEnabled) {
                        // Tries the CSJ splash with fallback off, so a second failure ends the
                        // flow.
                        showSplash(context, adFramer, false, onComplete);
                    } else {
                        FuMiAd.finishPendingAd(onComplete);
                    }
                }

                @Override
                public void onADClicked() {
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADLoaded(long l) {
                }
            }, 3000).fetchAndShowIn(container);
        } catch (Exception e) {
            e.printStackTrace();
            // Calls the completion directly, as in showFullScreenAd's catch, leaving
            // fullScreenPending set.
            onComplete.onComplete();
        }
    }

    /**
     * 用于展示广点通的banner广告
     *
     * @param context   上下文
     * @param adFramer  父布局
     * @param fallbackEnabled 失败时是否改用穿山甲banner
     * @param listener  生命周期监听
     */
    public static void loadGdtBanner(
            Activity context,
            final ViewGroup adFramer,
            final boolean fallbackEnabled,
            final AdActionListener listener) {
        try {
            UnifiedBannerView ubv = new UnifiedBannerView(context, config.getGdtBannerId(), new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    if (fallbackEnabled) {
                        // Switches to the loader that loadBanner uses for the other network, with
                        // fallback off so the chain ends there.
                        FuMiAd.loadBannerAsync(context, adFramer, false, listener);
                    } else {
                        listener.onError("gdtBanner" + adError.getErrorMsg());
                    }

                }

                @Override
                public void onADReceive() {
                }

                @Override
                public void onADExposure() {
                    listener.onAdShow();
                }

                @Override
                public void onADClosed() {
                    listener.onAdClose();
                }

                @Override
                public void onADClicked() {
                    listener.onAdClick();
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADOpenOverlay() {
                }

                @Override
                public void onADCloseOverlay() {
                }
            });
            // Added full width and content height before loading, so the banner fills the
            // container's width once it arrives.
            adFramer.addView(ubv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ubv.loadAD();
        } catch (Exception e) {
            listener.onError("gdtBanner广告未知异常" + stackTraceOf(e));
            e.printStackTrace();
        }

    }

    /**
     * 按概率展示广点通或穿山甲的banner
     *
     * @param context  上下文
     * @param adFramer 父布局
     * @param listener 生命周期监听
     */
    public static void loadBanner(Activity context, final ViewGroup adFramer, final AdActionListener listener) {
        try {

            if (adDisabled) {
                listener.onError("banner广告关闭");
                return;
            }

            if (config == null) {
                listener.onError("banner获取后台数据失败");
                return;
            }

            // Same one-switch scheme as the other formats, using the banner chance to pick the
            // first network.
            if (rollChance(config.getGdtBannerChance())) {
                loadGdtBanner(context, adFramer, true, listener);
            } else {
                loadBannerAsync(context, adFramer, true, listener);
            }

        } catch (Exception e) {
            listener.onError("banner广告未知异常" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    public static void loadGdtNative(Activity context, ViewGroup adFramer, boolean horizontal, boolean fallbackEnabled, AdStateListener listener) {
        // Posted to the container so the loader runs on the UI thread after the calls already
        // queued for that view.
        adFramer.post(new GdtNativeAdLoader(horizontal, adFramer, context, listener, fallbackEnabled));
    }

    public static void loadCsjNative(Activity context, ViewGroup adFramer, boolean horizontal, boolean fallbackEnabled, AdStateListener listener) {
        adFramer.post(new CsjNativeAdLoader(adFramer, context, horizontal, fallbackEnabled, listener));
    }

    public static void loadNative(Activity context, ViewGroup adFramer, boolean horizontal, AdStateListener listener) {

        try {
            //判断开关是否开启
            if (adDisabled) {
                listener.onError("NativeAd广告关闭");
                return;
            }

            if (config == null) {
                listener.onError("NativeAd获取后台数据失败");
                return;
            }

            // The horizontal chance decides the first network for every native request, whatever
            // the value of horizontal.
            if (rollChance(config.getGdtNativeHorizontalChance())) {
                loadGdtNative(context, adFramer, horizontal, true, listener);
            } else {
                loadCsjNative(context, adFramer, horizontal, true, listener);
            }


        } catch (Exception e) {
            listener.onError("nativeAd未知异常" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * 更新屏幕密度
     *
     * @param application 主类
     */
    public static void updateDensity(Application application) {
        try {
            // Replaces the value init measured, for example after a display change.
            FuMiAd.density = application.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps one loaded CSJ full-screen video and relays its events to the listener given to show.
     * Before show that listener is null, so events are dropped; shown becomes true on the first
     * show event, and a later show returns false.
     */
    public static class FumiFullScreenVideoHolder implements FullScreenVideoListener {
        public TTFullScreenVideoAd csjAd;
        public FullScreenVideoListener listener;
        public boolean shown;

        public void setCsjAd(TTFullScreenVideoAd csjAd) {
            this.csjAd = csjAd;
        }

        @Override
        public void onVideoLoaded(FumiFullScreenVideoHolder ad) {
            if (listener != null) {
                listener.onVideoLoaded(ad);
            }
        }

        @Override
        public void onVideoCached(FumiFullScreenVideoHolder ad) {
            if (listener != null) {
                listener.onVideoCached(ad);
            }
        }

        public boolean show(Activity activity) {
            return show(activity, null);
        }

        /**
         * csjAd must already be set, which happens in onFullScreenVideoAdLoad before the holder
         * reaches the caller.
         */
        public boolean show(Activity activity, FullScreenVideoListener listener) {
            if (shown) return false;
            this.listener = listener;
            csjAd.showFullScreenVideoAd(activity);
            return true;
        }

        @Override
        public void onAdShow() {
            shown = true;
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdClose() {
            if (listener != null) {
                listener.onAdClose();
            }
        }

        @Override
        public void onAdClick() {
            if (listener != null) {
                listener.onAdClick();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onVideoComplete() {
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onError(String msg) {
            if (listener != null) {
                listener.onError(msg);
            }
        }
    }

    /**
     * Wraps one GDT or CSJ reward video, chosen by adType, so the caller can show it later. Events
     * are forwarded to the listener given to show; before show they are dropped.
     */
    public static class RewardVideoHolder implements AdListener {
        public static final int TYPE_GDT = 1, TYPE_CSJ = 2;
        public TTRewardVideoAd csjAd;
        /**
         * Only the field matching adType is ever set; the other stays null.
         */
        public RewardVideoAD gdtAd;
        public AdListener listener;
        public boolean shown = false;
        public int adType;

        public void setCsjAd(TTRewardVideoAd csjAd) {
            this.csjAd = csjAd;
        }

        public void setGdtAd(RewardVideoAD gdtAd) {
            this.gdtAd = gdtAd;
        }

        public RewardVideoHolder(int adType) {
            this.adType = adType;
        }

        /**
         * Load results reach the caller through the original listener, so the holder ignores them.
         */
        @Override
        public void onAdFailed(RewardVideoHolder holder) {
        }

        @Override
        public void onAdReady(RewardVideoHolder rewardVideoHolder) {

        }

        @Override
        public void onReward() {
            if (listener != null) {
                listener.onReward();
            }
        }

        @Override
        public void onVideoComplete() {
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onInitResult(boolean rewarded) {
            if (listener != null) {
                listener.onInitResult(rewarded);
            }
        }

        @Override
        public void onAdShow() {
            shown = true;
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdClick() {
            if (listener != null) {
                listener.onAdClick();
            }
        }

        @Override
        public void onError(String msg) {
            if (listener != null) {
                listener.onError(msg);
            }
        }

        public boolean show(Activity act) {
            return show(act, null);
        }

        //已展示过的广告不再重复展示
        public boolean show(Activity act, AdListener listener) {
            // shown turns true only when the ad reports onAdShow, so a second call made before
            // that event still passes this check.
            if (shown) return false;
            this.listener = listener;
            if (adType == TYPE_GDT) {
                gdtAd.showAD(act);
            } else if (adType == TYPE_CSJ) {
                csjAd.showRewardVideoAd(act);
            }
            return true;
        }

        public boolean isShown() {
            return shown;
        }
    }

}
