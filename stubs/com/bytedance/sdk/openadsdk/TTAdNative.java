// Stand-in for the CSJ ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty code id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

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
        load(slot, listener::onError, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new TTNativeExpressAd(context, slot.getCodeId()));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, listener::onError, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.getCodeId()));
            listener.onFullScreenVideoCached();
        });
    }

    /**
     * The timeout is ignored and onTimeout is never called here, unlike the SDK, which reports a
     * splash that does not load in time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        load(slot, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(context, slot.getCodeId())));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.getCodeId()));
            listener.onRewardVideoCached();
        });
    }

    /** Answers on the main thread: no ad for an empty code id, else deliver. */
    private static void load(AdSlot slot, BiConsumer<Integer, String> onError, Runnable deliver) {
        // Every load answers on a later main-loop turn without any network request, and only an
        // empty or blank code id fails.
        PlainAd.MAIN.post(() -> {
            if (PlainAd.empty(slot.getCodeId())) {
                onError.accept(NO_AD, "没有广告");
            } else {
                deliver.run();
            }
        });
    }
}
