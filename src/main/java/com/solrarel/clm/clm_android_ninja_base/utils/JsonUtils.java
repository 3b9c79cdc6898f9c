package com.solrarel.clm.clm_android_ninja_base.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the tracker configurations' JSON. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The string items of the array under key; empty when the object or key is missing. */
    public static List<String> getArrayForKey(JSONObject object, String key) throws JSONException {
        List<String> items = new ArrayList<>();
        if (object == null || !object.has(key) || object.isNull(key)) return items;
        JSONArray array = object.getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getString(i));
        }
        return items;
    }
}
