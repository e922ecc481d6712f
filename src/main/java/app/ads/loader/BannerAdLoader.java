/*
 * Requests one express banner through the TT ad SDK and shows it in a given container, reporting
 * to an AdActionListener. A load failure goes to FuMiAd.loadGdtBanner when fallbackEnabled is set
 * and is reported otherwise. On success the interaction and dislike handlers are attached before
 * render(), and the view replaces the container's children only after rendering succeeds.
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

public final class BannerAdLoader
        implements Runnable {
    public final ViewGroup container;
    public final Activity activity;
    public final boolean fallbackEnabled;
    public final AdActionListener listener;

    public BannerAdLoader(ViewGroup container, Activity activity, boolean fallbackEnabled, AdActionListener listener) {
        this.container = container;
        this.activity = activity;
        this.fallbackEnabled = fallbackEnabled;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // Sizes are read when run() executes, so a container that has not been laid out yet
            // gives 0. Both values go through SizeUtil.pxToDp with FuMiAd.density.
            int measureWidth = this.container.getWidth();
            int measureHeight = this.container.getHeight();
            int expressW = SizeUtil.pxToDp(measureWidth, FuMiAd.density);
            int expressH = SizeUtil.pxToDp(measureHeight, FuMiAd.density);
            // The banner code id is read from config.getCsjBannerId(), and only one ad is requested.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(FuMiAd.config.getCsjBannerId()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(expressW, expressH).setImageAcceptedSize(360, 55).build();
            FuMiAd.ttAdManager.createAdNative(this.activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String msg) {
                    // The container is not cleared here, so an older banner stays in place while
                    // the fallback loads; that call passes false as its third argument.
                    if (BannerAdLoader.this.fallbackEnabled) {
                        FuMiAd.loadGdtBanner(BannerAdLoader.this.activity, BannerAdLoader.this.container, false, BannerAdLoader.this.listener);
                    } else {
                        BannerAdLoader.this.listener.onError("csjBanner" + msg);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty list ends the request with no listener call; only the first
                    // ad is used.
                    if (ads != null && ads.size() != 0) {
                        TTNativeExpressAd ad = ads.get(0);
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                            @Override
                            public void onAdClicked(View view, int type) {
                                BannerAdLoader.this.listener.onAdClick();
                            }


                            // Show is reported from onRenderSuccess instead, once the view is in
                            // the container.
                            @Override
                            public void onAdShow(View view, int type) {
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                // A render failure is reported without trying the fallback.
                                BannerAdLoader.this.listener.onError("csjBannerRenderFail" + msg);
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                BannerAdLoader.this.container.removeAllViews();
                                BannerAdLoader.this.container.addView(view);
                                BannerAdLoader.this.listener.onAdShow();
                            }
                        });
                        ad.setDislikeCallback(BannerAdLoader.this.activity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onCancel() {
                            }

                            // Only a chosen dislike reason removes the banner and reports a close;
                            // onCancel does nothing.
                            @Override
                            public void onSelected(int position, String value) {
                                BannerAdLoader.this.container.removeAllViews();
                                BannerAdLoader.this.listener.onAdClose();
                            }
                        });
                        // Handlers are set before render() so its outcome reaches them.
                        ad.render();
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the request is built and started arrive here, and they
            // never trigger the fallback.
            this.listener.onError("csjBanner广告未知异常" + FuMiAd.stackTraceOf(e));
            e.printStackTrace();
        }
    }
}
