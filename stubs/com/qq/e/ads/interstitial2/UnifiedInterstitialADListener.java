// Stand-in for the GDT ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty position id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onVideoCached();
}
