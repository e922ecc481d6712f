// Stand-in for the GDT ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty position id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.qq.e.comm.util.AdError;

import adstub.PlainAd;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        PlainAd.MAIN.post(() -> {
            loaded = !PlainAd.empty(posId);
            if (loaded) listener.onADReceive();
            else listener.onNoAD(AdError.NO_AD);
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        View ad = PlainAd.view(activity, posId);
        ad.setOnClickListener(v -> listener.onADClicked());
        PlainAd.onAttach(ad, listener::onADExposure);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
        listener.onADOpened();
    }
}
