// Stand-in for the GDT ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty position id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
