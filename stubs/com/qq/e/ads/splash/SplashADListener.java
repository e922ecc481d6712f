// Stand-in for the GDT ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty position id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD(AdError error);

    void onADClicked();

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
