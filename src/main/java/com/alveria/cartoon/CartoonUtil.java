/*
 * Stores the comic source list as one raw JSON string under BOOK_SOURCES in the default SPUtils
 * prefs; each call replaces the previous list.
 */
package com.alveria.cartoon;

import com.blankj.utilcode.util.SPUtils;

/**
 * The comic sources of the app.
 */
public class CartoonUtil {
    /** Where the downloaded comic source list is kept. */
    public static final String BOOK_SOURCES = "BookSourceBeans";

    /** Saves the comic source list (JSON) downloaded from the CATOON_SOURCE address. */
    public static void intiBookSourceBeans(String json) {
        SPUtils.getInstance().put(BOOK_SOURCES, json);
    }
}
