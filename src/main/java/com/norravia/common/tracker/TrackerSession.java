package com.norravia.common.tracker;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tracking session ids of the current visit: the short session and the long-lived one.
 */
public class TrackerSession {

    private final String session;
    private final String sessionLong;

    public TrackerSession(String session, String sessionLong) {
        this.session = session;
        this.sessionLong = sessionLong;
    }

    public String getSession() {
        return session;
    }

    public String getSessionLong() {
        return sessionLong;
    }

    /**
     * Both ids as a JSON object, Base64 encoded on one line, for passing in a URL.
     */
    public String toJsonBase64() {
        JSONObject json = new JSONObject();
        try {
            json.put("session", session);
            json.put("session_long", sessionLong);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP);
    }
}
