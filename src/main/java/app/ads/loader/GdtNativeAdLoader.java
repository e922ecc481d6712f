/*
 * Requests one native express ad from the com.qq.e NativeExpressAD class, choosing the horizontal
 * or vertical position id from FuMiAd.config, and adds the first loaded view to a container.
 * Exposure, click and close events go straight to an AdStateListener. A no-ad result either calls
 * FuMiAd.loadCsjNative when fallbackEnabled is set or reports the library's message.
 */
package app.ads.loader;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import pro.elrevio.fumiad.FuMiAd;

public final class GdtNativeAdLoader
        implements Runnable {
    public final boolean horizontal;
    public final ViewGroup container;
    public final Activity activity;
    public final AdStateListener listener;
    public final boolean fallbackEnabled;

    /**
     * The horizontal flag comes first and the listener sits before fallbackEnabled, an order
     * different from CsjNativeAdLoader's.
     */
    public GdtNativeAdLoader(boolean horizontal, ViewGroup container, Activity activity, AdStateListener listener, boolean fallbackEnabled) {
        this.horizontal = horizontal;
        this.container = container;
        this.activity = activity;
        this.listener = listener;
        this.fallbackEnabled = fallbackEnabled;
    }

    @Override
    public void run() {
        try {
            String posId = this.horizontal ? FuMiAd.config.getGdtNativeHorizontalId() : FuMiAd.config.getGdtNativeVerticalId();
            // FULL_WIDTH with AUTO_HEIGHT means the container's measured size is not read, unlike
            // the TT ad loaders. The loadAD(1) call at the end starts the request for one ad.
            new NativeExpressAD(this.activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADClicked(NativeExpressADView ad) {
                    GdtNativeAdLoader.this.listener.onAdClick();
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView ad) {
                }

                @Override
                public void onADClosed(NativeExpressADView ad) {
                    GdtNativeAdLoader.this.listener.onAdClose();
                }

                @Override
                public void onADExposure(NativeExpressADView ad) {
                    // Show is reported on exposure rather than on render success, unlike the TT ad
                    // loaders.
                    GdtNativeAdLoader.this.listener.onAdShow();
                }

                @Override
                public void onADLeftApplication(NativeExpressADView ad) {
                }

                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    // The view is rendered and attached at once, before any render result is
                    // known; a failure arrives later in onRenderFail. Existing children are
                    // removed only when there are any.
                    NativeExpressADView adView = adList.get(0);
                    adView.render();
                    if(GdtNativeAdLoader.this.container.getChildCount() > 0) {
                        GdtNativeAdLoader.this.container.removeAllViews();
                    }
                    GdtNativeAdLoader.this.container.addView(adView);
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView ad) {
                }

                @Override
                public void onNoAD(AdError error) {
                    // With fallback on, no ad means a CSJ request through FuMiAd for the same
                    // slot choice with the flag cleared. Otherwise the SDK message is reported
                    // with the prefix "gdtNativeAd".
                    if (GdtNativeAdLoader.this.fallbackEnabled) {
                        FuMiAd.loadCsjNative(GdtNativeAdLoader.this.activity, GdtNativeAdLoader.this.container, GdtNativeAdLoader.this.horizontal, false, GdtNativeAdLoader.this.listener);
                    } else {
                        GdtNativeAdLoader.this.listener.onError("gdtNativeAd" + error.getErrorMsg());
                    }
                }

                @Override
                public void onRenderFail(NativeExpressADView ad) {
                    // A render failure is reported without trying the fallback, and the attached
                    // view stays in the container.
                    GdtNativeAdLoader.this.listener.onError("gdtNativeAd渲染失败");
                }

                @Override
                public void onRenderSuccess(NativeExpressADView ad) {
                }
            }).loadAD(1);
        } catch (Exception e) {
            // Only exceptions thrown while the ad object is built or loadAD is called arrive here;
            // the fallback is not tried.
            this.listener.onError("gdtNativeAd未知错误" + FuMiAd.stackTraceOf(e));
            e.printStackTrace();
        }
    }
}
