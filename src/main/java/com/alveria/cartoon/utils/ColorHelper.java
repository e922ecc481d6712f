/*
 * Derives darker and translucent variants of a colour packed as an ARGB int.
 */
package com.alveria.cartoon.utils;

import android.graphics.Color;

/**
 * Colour arithmetic of the screens that take their colour from a cover.
 */
public class ColorHelper {

    /** The colour darkened by 10% per channel, opaque. */
    public static int colorBurn(int rgb) {
        // Each channel is scaled and then truncated, e.g. red 255 becomes 229; the input's alpha
        // is dropped.
        return Color.rgb((int) (Color.red(rgb) * 0.9), (int) (Color.green(rgb) * 0.9), (int) (Color.blue(rgb) * 0.9));
    }

    /** A dialog's (and snackbar's) background: the colour at 90% opacity. */
    public static int getDilogBcColor(int rgb) {
        // Keeps the RGB bits and sets alpha to 0xE6, which is 230 of 255.
        return (rgb & 0x00FFFFFF) | 0xE6000000;
    }
}
