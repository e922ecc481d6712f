/*
 * getCharset falls back to "utf-8" when the list entry has none, so BaseModelImpl always receives
 * a charset name to decode with.
 */
package com.alveria.cartoon.movie.modle;

import java.io.Serializable;

/**
 * A movie source of the list at the "mmfdyy" address: its name and the charset of its pages.
 */
public class MovieSourceBean implements Serializable {
    private String name;
    private String charset;

    public String getName() {
        return name;
    }

    public String getCharset() {
        return charset == null ? "utf-8" : charset;
    }
}
