/*
 * Adding 0.5 before the int cast rounds to nearest for non-negative values: 3 px at density 2
 * gives 1.5 + 0.5 = 2 dp.
 */
package app.ads;

import android.content.Context;

/**
 * Rounds between pixels and density-independent pixels.
 */
public final class SizeUtil {

    public static int pxToDp(int px, float density) {
        return (int) (px / density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
