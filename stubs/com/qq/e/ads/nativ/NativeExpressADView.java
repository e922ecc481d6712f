// Stand-in for the GDT ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty position id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adstub.PlainAd;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        View ad = PlainAd.view(context, posId);
        ad.setOnClickListener(v -> listener.onADClicked(this));
        ad.setOnLongClickListener(v -> {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            listener.onADClosed(this);
            return true;
        });
        PlainAd.onAttach(this, () -> listener.onADExposure(this));
        addView(ad);
    }

    public void render() {
        PlainAd.MAIN.post(() -> listener.onRenderSuccess(this));
    }
}
