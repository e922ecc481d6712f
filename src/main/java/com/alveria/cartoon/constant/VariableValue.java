package com.alveria.cartoon.constant;

/**
 * App-wide values.
 */
public class VariableValue {
    /** The app's theme colour (dark, under white text). */
    public static int ThemeColor = 0xFF37474F;
}
