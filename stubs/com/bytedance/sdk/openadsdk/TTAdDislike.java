// Stand-in for the CSJ ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty code id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onCancel();

        void onSelected(int position, String value);
    }
}
