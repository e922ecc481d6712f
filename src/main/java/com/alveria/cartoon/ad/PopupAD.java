/*
 * Loads one interstitial express ad for the given slot and shows it from the render-success
 * callback, so nothing appears if load or render fails. Without an ad manager the call returns
 * silently; load and render errors are only logged. The dismiss, click and show callbacks are left
 * empty, so the caller gets no signal when the ad closes.
 */
package com.alveria.cartoon.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import pro.elrevio.fumiad.FuMiAd;

/**
 * A CSJ interstitial through the ad library's SDK manager (none before FuMiAd is initialised).
 */
public class PopupAD {

    /**
     * activity serves both to create the ad native and to host the interstitial, so it should
     * still be alive when rendering finishes.
     */
    public void loadInteractionAd(String slotId, Activity activity) {
        if (FuMiAd.ttAdManager == null) return;
        AdSlot slot = new AdSlot.Builder().setCodeId(slotId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(300, 0).build();
        FuMiAd.ttAdManager.createAdNative(activity).loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("PopupAD", "onError: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends the load quietly, without the log the error path
                // writes.
                if (ads == null || ads.isEmpty()) return;
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e("PopupAD", "onRenderFail: " + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Shown only after a successful render, on the activity passed to
                        // loadInteractionAd.
                        ad.showInteractionExpressAd(activity);
                    }
                });
                ad.render();
            }
        });
    }
}
