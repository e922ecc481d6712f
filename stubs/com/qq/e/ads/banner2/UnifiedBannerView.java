// Stand-in for the GDT ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty position id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import adstub.PlainAd;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        PlainAd.MAIN.post(() -> {
            if (PlainAd.empty(posId)) {
                listener.onNoAD(AdError.NO_AD);
                return;
            }
            View ad = PlainAd.view(getContext(), posId);
            ad.setOnClickListener(v -> listener.onADClicked());
            ad.setOnLongClickListener(v -> {
                removeAllViews();
                listener.onADClosed();
                return true;
            });
            PlainAd.onAttach(ad, listener::onADExposure);
            addView(ad);
            listener.onADReceive();
        });
    }
}
