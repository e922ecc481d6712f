// Stand-in helper shared by the stand-ins of the CSJ and GDT ad SDKs (ad services, not rebuilt):
// the plain ad that both show. An ad is a coloured label; a tap is a click, a long press closes
// an embedded ad, and a full-screen ad "plays" for VIDEO_MS before it counts as watched.
package adstub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class PlainAd {
    public static final long VIDEO_MS = 5000;
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface VideoListener {
        void onShow();

        void onClick();

        void onComplete();

        void onClose(boolean completed);
    }

    public static boolean empty(String id) {
        return id == null || id.trim().isEmpty();
    }

    public static TextView view(Context context, String label) {
        TextView view = new TextView(context);
        view.setText("广告 " + label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF2E5CB8);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** Calls onShown, just after, each time the view is put on screen. */
    public static void onAttach(View view, Runnable onShown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                MAIN.post(onShown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A full-screen video ad: closing it (back or dismiss) before VIDEO_MS skips it. */
    public static Dialog video(Activity activity, String label, VideoListener listener) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = view(activity, label);
        view.setOnClickListener(v -> listener.onClick());
        dialog.setContentView(view);
        boolean[] completed = {false};
        Runnable complete = () -> {
            completed[0] = true;
            listener.onComplete();
        };
        dialog.setOnDismissListener(d -> {
            MAIN.removeCallbacks(complete);
            listener.onClose(completed[0]);
        });
        dialog.show();
        listener.onShow();
        MAIN.postDelayed(complete, VIDEO_MS);
        return dialog;
    }
}
