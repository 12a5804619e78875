/*
 * Reads JSON fields with defaults instead of exceptions. A missing or non-numeric int gives 0.
 */
package com.belmetor.australia.utilss;

import org.json.JSONObject;

public class JsonUtils {

    /**
     * "" when the key is missing.
     */
    public static String getJsonString(JSONObject obj, String key) {
        return obj.optString(key, "");
    }

    public static int getJsonInt(JSONObject obj, String key) {
        return obj.optInt(key, 0);
    }
}
