// Stand-in for the GDT ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty position id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import adstub.PlainAd;

public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onADClicked(NativeExpressADView ad);

        void onADCloseOverlay(NativeExpressADView ad);

        void onADClosed(NativeExpressADView ad);

        void onADExposure(NativeExpressADView ad);

        void onADLeftApplication(NativeExpressADView ad);

        void onADLoaded(List<NativeExpressADView> ads);

        void onADOpenOverlay(NativeExpressADView ad);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView ad);

        void onRenderSuccess(NativeExpressADView ad);
    }

    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    /**
     * The size is dropped here, unlike the GDT SDK, which lays the ad out at that size.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        PlainAd.MAIN.post(() -> {
            if (PlainAd.empty(posId)) {
                listener.onNoAD(AdError.NO_AD);
                return;
            }
            List<NativeExpressADView> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeExpressADView(context, posId, listener));
            }
            listener.onADLoaded(ads);
        });
    }
}
