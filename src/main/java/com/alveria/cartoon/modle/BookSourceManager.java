/*
 * Despite its name, getjson writes: it stores the passed JSON under CART_BOOK_SOURCE, replacing
 * any earlier value.
 */
package com.alveria.cartoon.modle;

import com.blankj.utilcode.util.SPUtils;

/**
 * The book sources that the config list hands over (CART_BOOK_SOURCE).
 */
public class BookSourceManager {
    public static final String BOOK_SOURCE = "CART_BOOK_SOURCE";

    /** Keeps the CART_BOOK_SOURCE value as the current book source JSON. */
    public static void getjson(String json) {
        SPUtils.getInstance().put(BOOK_SOURCE, json);
    }
}
