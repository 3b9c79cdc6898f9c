package com.solrarel.clm.clm_android_ninja_base.webview;

import android.webkit.JavascriptInterface;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The "NinjaAndroid" object a registered WebView's pages call: their events and page views go
 * through Ninja like the app's own. Parameters come as a JSON object text.
 */
public class NinjaJSInterface {

    @JavascriptInterface
    public void trackEvent(String eventName, String paramsJson) {
        Ninja.trackEvent(eventName, toMap(paramsJson));
    }

    @JavascriptInterface
    public void trackView(String pageName, String paramsJson) {
        Ninja.trackView(pageName, toMap(paramsJson));
    }

    /** Malformed JSON is logged and tracked as no parameters. */
    static Map<String, Object> toMap(String json) {
        Map<String, Object> params = new HashMap<>();
        if (json == null || json.isEmpty()) return params;
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, object.get(key));
            }
        } catch (Exception e) {
            Logger.e("NinjaJSInterface", "Invalid params: " + e.getMessage());
        }
        return params;
    }
}
