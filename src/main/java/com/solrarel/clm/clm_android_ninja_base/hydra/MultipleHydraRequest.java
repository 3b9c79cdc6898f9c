/*
 * Collects track strings into a JSON array and wraps them as {"tracks": [...]} for a single
 * request body. Each track is added as a JSON string value, not parsed into an object, and a
 * JSONException or running out of memory while serializing falls back to "{}".
 */
package com.solrarel.clm.clm_android_ninja_base.hydra;

import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class MultipleHydraRequest {
    public JSONArray tracks = new JSONArray();

    public void addTrack(String track) {
        tracks.put(track);
    }

    public String getString() {
        try {
            JSONObject multipleJson = new JSONObject()
                    .put("tracks", tracks);
            return multipleJson instanceof JSONObject ? JSONObjectInstrumentation.toString(multipleJson) : multipleJson.toString();
        } catch (JSONException e) {
            Logger.e("Exception", e.getMessage());
            return "{}";
        } catch (OutOfMemoryError e) {
            Logger.e("OutOfMemoryError", e.getMessage());
            return "{}";
        }
    }
}
