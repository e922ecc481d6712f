// Stand-in for the GDT ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty position id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import adstub.PlainAd;

/** Counts down PlainAd.VIDEO_MS a second at a time; a tap on the skip view dismisses it early. */
public class SplashAD {
    private final Context context;
    private final View skipView;
    private final String posId;
    private final SplashADListener listener;
    private long left = PlainAd.VIDEO_MS;
    private boolean dismissed;

    /**
     * fetchDelay is ignored here, unlike the GDT SDK, where it bounds how long the fetch may take
     * before the ad is given up.
     */
    public SplashAD(Context context, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.skipView = skipView;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        PlainAd.MAIN.post(() -> {
            if (PlainAd.empty(posId)) {
                listener.onNoAD(AdError.NO_AD);
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + PlainAd.VIDEO_MS);
            View ad = PlainAd.view(context, posId);
            ad.setOnClickListener(v -> listener.onADClicked());
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            skipView.setOnClickListener(v -> dismiss());
            listener.onADPresent();
            listener.onADExposure();
            tick();
        });
    }

    private void tick() {
        if (dismissed) return;
        if (left <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(left);
        left -= 1000;
        PlainAd.MAIN.postDelayed(this::tick, 1000);
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        listener.onADDismissed();
    }
}
