/*
 * Loads one express ad into an untitled, non-cancelable Dialog and shows the dialog only from the
 * render-success callback, so an ad that fails to load or render never shows an empty dialog;
 * every error goes to the listener prefixed with name. After showing, countDown decrements
 * secondsLeft once a second through FuMiAd.handler until it reaches 0, then reveals the exit
 * frame. The close listener shared by the exit frame and the close area checks secondsLeft, so
 * taps before the countdown ends do nothing. secondsLeft is never reset, so a second show call
 * starts with whatever countdown remains.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.ads.loader.AdConfig;
import app.ads.loader.AdEventListener;
import pro.elrevio.fumiad.FuMiAd;
import pro.elrevio.fumiad.R;

/**
 * A dialog holding a CSJ express ad (the vertical native slot). It shows only once the ad has
 * rendered, and its exit can be used only after the countdown. Sizes in dp come from the config:
 * the exit icon, its frame and the close area.
 */
public class TimedAdDialog {
    /**
     * Default countdown for the public constructor; the protected one lets subclasses pass their
     * own, as NoTimeAdDialog passes 0.
     */
    public static final int COUNTDOWN_SECONDS = 5;

    public final Activity activity;
    public final AdConfig config;
    public final TTAdManager ttAdManager;
    public final AdEventListener listener;
    public final int layout;
    public final String name;
    /**
     * Seconds until the exit works; decremented by countDown's posted tasks and read by the close
     * listener.
     */
    public int secondsLeft;
    /**
     * Created in show, so it is null until show has run.
     */
    public Dialog dialog;

    public TimedAdDialog(Activity activity, AdConfig config, TTAdManager ttAdManager, AdEventListener listener) {
        this(activity, config, ttAdManager, listener, R.layout.fumi_dialog_ad, "adDialog", COUNTDOWN_SECONDS);
    }

    /**
     * seconds becomes the starting secondsLeft; 0 makes the exit usable immediately and also shows
     * the exit frame from the start.
     */
    protected TimedAdDialog(Activity activity, AdConfig config, TTAdManager ttAdManager, AdEventListener listener,
                            int layout, String name, int seconds) {
        this.activity = activity;
        this.config = config;
        this.ttAdManager = ttAdManager;
        this.listener = listener;
        this.layout = layout;
        this.name = name;
        this.secondsLeft = seconds;
    }

    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps do not close it; the exit frame and
        // close area are the only ways out, which keeps onAdClose tied to them.
        dialog.setCancelable(false);
        View root = View.inflate(activity, layout, null);
        dialog.setContentView(root);
        FrameLayout fl = root.findViewById(R.id.fl);
        View exitParent = root.findViewById(R.id.exit_parent);
        View vClose = root.findViewById(R.id.v_close);
        size(root.findViewById(R.id.iv_exit), config.getDialogCloseSize(), config.getDialogCloseSize());
        size(exitParent, config.getDialogCloseShadowSize(), config.getDialogCloseShadowSize());
        size(vClose, config.getDialogCloseAreaWidth(), config.getDialogCloseAreaHeight());
        // Closes only once the countdown is done; dismiss runs before onAdClose, so the listener
        // is told after the dialog is gone.
        View.OnClickListener close = v -> {
            if (secondsLeft <= 0) {
                dialog.dismiss();
                listener.onAdClose();
            }
        };
        exitParent.setOnClickListener(close);
        vClose.setOnClickListener(close);
        // INVISIBLE rather than GONE keeps the exit frame's layout space, so revealing it later
        // does not shift the ad.
        exitParent.setVisibility(secondsLeft > 0 ? View.INVISIBLE : View.VISIBLE);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.getCsjNativeVerticalId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 0)
                .build();
        ttAdManager.createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(name + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is reported like a load error, as the name prefix followed
                // by a fixed message.
                if (ads == null || ads.isEmpty()) {
                    listener.onError(name + "没有广告");
                    return;
                }
                // Only the first ad is used, matching setAdCount(1).
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        listener.onAdClick();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        listener.onError(name + "RenderFail" + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clears any earlier view before adding, so the frame holds only this ad.
                        fl.removeAllViews();
                        fl.addView(view);
                        // The dialog appears only here, after render success, and the countdown
                        // starts here too, so the seconds count from when the ad is visible.
                        dialog.show();
                        listener.onAdShow();
                        countDown(exitParent);
                    }
                });
                ad.render();
            }
        });
    }

    /**
     * Recursion through postDelayed: with secondsLeft 5, five posts one second apart bring it to
     * 0, and the sixth call reveals the exit about 5 s after the ad appears.
     */
    private void countDown(View exitParent) {
        if (secondsLeft <= 0) {
            exitParent.setVisibility(View.VISIBLE);
            return;
        }
        FuMiAd.handler.postDelayed(() -> {
            secondsLeft--;
            countDown(exitParent);
        }, 1000);
    }

    /**
     * Converts the config's dp sizes to pixels on the view's existing layout params, so the view
     * must already have params from the inflated layout, or getLayoutParams returns null.
     */
    private void size(View view, int widthDp, int heightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = SizeUtil.dpToPx(activity, widthDp);
        params.height = SizeUtil.dpToPx(activity, heightDp);
    }
}
