/*
 * Reuses TimedAdDialog with a countdown of 0 seconds, its own layout and its own name prefix for
 * error messages. Because secondsLeft starts at 0, the exit frame is visible from the start and
 * both close targets dismiss at once.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdManager;

import app.ads.loader.AdConfig;
import app.ads.loader.AdEventCallback;
import app.ads.loader.AdEventListener;
import pro.elrevio.fumiad.R;

/**
 * The ad dialog without a countdown: its exit works as soon as it shows.
 */
public class NoTimeAdDialog extends TimedAdDialog {

    public NoTimeAdDialog(Activity activity, AdConfig config, TTAdManager ttAdManager, AdEventCallback callback) {
        // The callback is wrapped in a listener that forwards each of the four events unchanged,
        // since the parent takes an AdEventListener rather than an AdEventCallback.
        super(activity, config, ttAdManager, new AdEventListener() {
            @Override
            public void onAdShow() {
                callback.onAdShow();
            }

            @Override
            public void onAdClick() {
                callback.onAdClick();
            }

            @Override
            public void onAdClose() {
                callback.onAdClose();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }, R.layout.fumi_dialog_ad_no_time, "adDialogNoTime", 0);
    }
}
