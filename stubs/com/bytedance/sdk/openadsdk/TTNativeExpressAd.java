// Stand-in for the CSJ ad SDK (an ad service, not rebuilt): called members only. A load with an
// empty code id gets no ad; any other id gets the plain ad of adstub.PlainAd through the callbacks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adstub.PlainAd;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, String codeId) {
        view = PlainAd.view(context, codeId);
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
        // A long press replaces the SDK's dislike dialog and picks option 0 at once; the Activity
        // given to setDislikeCallback is ignored.
        view.setOnLongClickListener(v -> {
            if (dislike != null) dislike.onSelected(0, "不感兴趣");
            return true;
        });
        PlainAd.onAttach(view, () -> listener.onAdShow(view, 1));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public void render() {
        // Reports the view's current size, which is zero before layout, not a size the SDK
        // measures from the rendered ad.
        PlainAd.MAIN.post(() -> listener.onRenderSuccess(view, view.getWidth(), view.getHeight()));
    }

    /** Shows the ad as an interstitial dialog; closing it is reported as onAdDismiss. */
    public void showInteractionExpressAd(Activity activity) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
        dialog.show();
    }
}
