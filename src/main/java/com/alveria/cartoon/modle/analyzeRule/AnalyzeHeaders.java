package com.alveria.cartoon.modle.analyzeRule;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request headers: the defaults, overridden by a source's header rule (a JSON object) if given.
 */
public class AnalyzeHeaders {
    public static final String DEFAULT_USER_AGENT =
            "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0 Mobile Safari/537.36";

    public static Map<String, String> getMap(String headerRule) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", DEFAULT_USER_AGENT);
        if (headerRule != null) {
            try {
                JSONObject rule = new JSONObject(headerRule);
                for (Iterator<String> keys = rule.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    headers.put(key, rule.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return headers;
    }
}
