// Stand-in for the GDT ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty position id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import adstub.PlainAd;

/** A loaded video expires 30 minutes after it loaded (elapsedRealtime); it shows from any thread. */
public class RewardVideoAD {
    public static final long EXPIRE_MS = 30 * 60 * 1000;
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true);
    }

    /**
     * volumeOn is ignored here, so sound is always as the device sets it, unlike the GDT SDK,
     * where false starts the video muted.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        PlainAd.MAIN.post(() -> {
            if (PlainAd.empty(posId)) {
                listener.onError(AdError.NO_AD);
                return;
            }
            shown = false;
            expireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_MS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        showAD((Activity) context);
    }

    public void showAD(Activity activity) {
        shown = true;
        PlainAd.MAIN.post(() -> PlainAd.video(activity, posId, new PlainAd.VideoListener() {
            @Override
            public void onShow() {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            public void onClick() {
                listener.onADClick();
            }

            @Override
            public void onComplete() {
                listener.onReward();
                listener.onVideoComplete();
            }

            @Override
            public void onClose(boolean completed) {
                listener.onADClose();
            }
        }));
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExts() {
        return new HashMap<>();
    }
}
