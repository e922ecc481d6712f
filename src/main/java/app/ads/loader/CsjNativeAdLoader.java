/*
 * Requests one native express ad through the TT ad SDK, using the horizontal or vertical slot id
 * from FuMiAd.config, and shows it in a container while reporting to an AdStateListener. run()
 * sizes the request from the container. On failure the load listener clears the container, then
 * either falls back to FuMiAd.loadGdtNative or reports the error. A successful load attaches
 * interaction and dislike handlers before render(), and events from the rendered view map to
 * onAdShow, onAdClick and onAdClose.
 */
package app.ads.loader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.ads.SizeUtil;
import pro.elrevio.fumiad.FuMiAd;

public final class CsjNativeAdLoader
        implements Runnable {
    public final ViewGroup container;
    public final Activity activity;
    public final boolean horizontal;
    public final boolean fallbackEnabled;
    public final AdStateListener listener;

    /**
     * Argument order is container, activity, horizontal, fallbackEnabled, listener.
     * GdtNativeAdLoader uses a different order, taking horizontal first and the listener before
     * the flag.
     */
    public CsjNativeAdLoader(ViewGroup container, Activity activity, boolean horizontal, boolean fallbackEnabled, AdStateListener listener) {
        this.container = container;
        this.activity = activity;
        this.horizontal = horizontal;
        this.fallbackEnabled = fallbackEnabled;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // Dimensions are taken when run() executes, so a container that has not been laid out
            // yet yields 0. Each is converted with SizeUtil.pxToDp and FuMiAd.density.
            int measuredWidth = this.container.getWidth();
            int measuredHeight = this.container.getHeight();
            int expressW = SizeUtil.pxToDp(measuredWidth, FuMiAd.density);
            int expressH = SizeUtil.pxToDp(measuredHeight, FuMiAd.density);
            String codeId = this.horizontal ? FuMiAd.config.getCsjNativeHorizontalId() : FuMiAd.config.getCsjNativeVerticalId();
            // The image size of 640 by 320 is fixed, while the express size follows the container.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(expressW, expressH).setImageAcceptedSize(640, 320).build();
            FuMiAd.ttAdManager.createAdNative(this.activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String msg) {
                    // Unlike BannerAdLoader, this empties the container before either branch, so a
                    // previous ad disappears even when only an error is reported.
                    CsjNativeAdLoader.this.container.removeAllViews();
                    // With fallback on, FuMiAd is asked for a GDT native ad with the same slot
                    // choice and the flag cleared. Only with fallback off is the error reported,
                    // prefixed "csjNativeAd".
                    if (CsjNativeAdLoader.this.fallbackEnabled) {
                        FuMiAd.loadGdtNative(CsjNativeAdLoader.this.activity, CsjNativeAdLoader.this.container, CsjNativeAdLoader.this.horizontal, false, CsjNativeAdLoader.this.listener);
                    } else {
                        CsjNativeAdLoader.this.listener.onError("csjNativeAd" + msg);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // With a null or empty list nothing is rendered and no listener method runs;
                    // ads past the first are ignored.
                    if (ads != null && ads.size() != 0) {
                        TTNativeExpressAd ad = ads.get(0);
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                            @Override
                            public void onAdClicked(View view, int type) {
                                CsjNativeAdLoader.this.listener.onAdClick();
                            }

                            // The SDK show event is not forwarded; onRenderSuccess reports the
                            // show after the view is added.
                            @Override
                            public void onAdShow(View view, int type) {
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                // A render failure reports an error but never falls back, and it
                                // leaves the container as it was.
                                CsjNativeAdLoader.this.listener.onError("csjNativeAdRenderFail" + msg);
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // Removing first keeps only this ad view in the container.
                                CsjNativeAdLoader.this.container.removeAllViews();
                                CsjNativeAdLoader.this.container.addView(view);
                                CsjNativeAdLoader.this.listener.onAdShow();
                            }
                        });
                        ad.setDislikeCallback(CsjNativeAdLoader.this.activity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onCancel() {
                            }

                            // Choosing a dislike reason removes the ad and reports a close;
                            // onCancel leaves it showing.
                            @Override
                            public void onSelected(int position, String value) {
                                CsjNativeAdLoader.this.container.removeAllViews();
                                CsjNativeAdLoader.this.listener.onAdClose();
                            }
                        });
                        ad.render();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while the request is built and started land here. They are
            // reported with the text from FuMiAd.stackTraceOf and skip the fallback.
            this.listener.onError("csjNativeAd未知异常" + FuMiAd.stackTraceOf(e));
            e.printStackTrace();
        }
    }
}
