/*
 * Receives the result of one CSJ reward-video load request and connects the loaded ad to its
 * interaction listener and RewardVideoHolder. The fallbackEnabled flag passed in by FuMiAd limits
 * the switch between networks to one per request.
 */
package pro.elrevio.fumiad;

import android.app.Activity;
import android.content.Context;

import app.ads.AdListener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The three-way split: onError falls back to GDT once or reports, onRewardVideoAdLoad wires the ad
 * and shows it at once when an activity exists, and onRewardVideoCached hands the holder to the
 * caller so a caller without an activity can show it later through holder.show.
 */
public final class CsjRewardVideoListener implements TTAdNative.RewardVideoAdListener {
    public final boolean fallbackEnabled;
    public final Activity activity;
    public final Context context;
    public final AdListener listener;
    public final FuMiAd.RewardVideoHolder holder;

    public CsjRewardVideoListener(boolean fallbackEnabled, Activity activity, Context context, AdListener listener, FuMiAd.RewardVideoHolder holder) {
        this.fallbackEnabled = fallbackEnabled;
        this.activity = activity;
        this.context = context;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void onError(int code, String message) {
        if (this.fallbackEnabled) {
            Activity activity = this.activity;
            if (activity != null) {
                // The GDT load is started with fallback false so that two failing networks do not
                // retry each other endlessly. Without an activity the error is reported instead.
                FuMiAd.loadGdtReward(this.context, activity, false, this.listener);
                return;
            }
        }
        // Only the caller's listener hears a load error; the holder has not been handed out yet.
        this.listener.onError("csjRewardVideo" + message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd object) {
        // A fresh flag for each loaded ad, so that one video's reward never leaks into the close
        // report of another.
        boolean[] rewarded = new boolean[]{false};
        object.setRewardAdInteractionListener(new CsjRewardInteractionListener(this, rewarded));
        this.holder.setCsjAd(object);
        if (this.activity != null) {
            object.showRewardVideoAd(this.activity);
        }
    }

    @Override
    public void onRewardVideoCached() {
        this.listener.onAdReady(this.holder);
    }
}
