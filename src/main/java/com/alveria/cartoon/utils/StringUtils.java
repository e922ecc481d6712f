/*
 * Cuts an absolute address down to a Retrofit base address: scheme and authority, including any
 * user info and port, are kept, and path, query and fragment are dropped.
 */
package com.alveria.cartoon.utils;

import android.net.Uri;

public class StringUtils {

    /**
     * The scheme and host (with port) of an absolute address, ending in "/", as Retrofit takes a
     * base URL.
     */
    public static String getBaseUrl(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
    }
}
