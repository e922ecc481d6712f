// Stand-in for the CSJ ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty code id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
