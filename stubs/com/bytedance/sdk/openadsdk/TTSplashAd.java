// Stand-in for the CSJ ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty code id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adstub.PlainAd;

/** A splash that times out after PlainAd.VIDEO_MS; a long press skips it. */
public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final TextView view;
    private AdInteractionListener listener;

    TTSplashAd(Context context, String codeId) {
        view = PlainAd.view(context, codeId);
        // The splash ends VIDEO_MS after each attach, and a long press stands in for the SDK's
        // skip button.
        Runnable timeOver = () -> listener.onAdTimeOver();
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
        view.setOnLongClickListener(v -> {
            PlainAd.MAIN.removeCallbacks(timeOver);
            listener.onAdSkip();
            return true;
        });
        PlainAd.onAttach(view, () -> {
            listener.onAdShow(view, 1);
            PlainAd.MAIN.postDelayed(timeOver, PlainAd.VIDEO_MS);
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
