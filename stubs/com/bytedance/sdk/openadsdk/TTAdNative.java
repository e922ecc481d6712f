// Stand-in for the CSJ ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty code id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstub.PlainAd;

public class TTAdNative {
    public static final int NO_AD = 20001;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        PlainAd.MAIN.post(() -> {
            if (PlainAd.empty(slot.getCodeId())) {
                listener.onError(NO_AD, "没有广告");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new TTNativeExpressAd(context, slot.getCodeId()));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        PlainAd.MAIN.post(() -> {
            if (PlainAd.empty(slot.getCodeId())) {
                listener.onError(NO_AD, "没有广告");
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.getCodeId()));
            listener.onFullScreenVideoCached();
        });
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        PlainAd.MAIN.post(() -> {
            if (PlainAd.empty(slot.getCodeId())) {
                listener.onError(NO_AD, "没有广告");
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(context, slot.getCodeId()));
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        PlainAd.MAIN.post(() -> {
            if (PlainAd.empty(slot.getCodeId())) {
                listener.onError(NO_AD, "没有广告");
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.getCodeId()));
            listener.onRewardVideoCached();
        });
    }
}
