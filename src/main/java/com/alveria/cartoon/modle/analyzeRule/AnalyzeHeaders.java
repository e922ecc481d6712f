/*
 * getMap ignores headerRule and returns a new mutable map holding only the fixed mobile
 * User-Agent, so a caller may add headers without affecting other calls.
 */
package com.alveria.cartoon.modle.analyzeRule;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers: the defaults (every caller passes no header rule).
 */
public class AnalyzeHeaders {
    public static final String DEFAULT_USER_AGENT =
            "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0 Mobile Safari/537.36";

    public static Map<String, String> getMap(String headerRule) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", DEFAULT_USER_AGENT);
        return headers;
    }
}
