/*
 * Holds one analytics event as a map of string keys to values, alongside fields for the event
 * name, session ids, counters, timestamp and type. Each of those setters writes both its field and
 * a short key (eN, s, sl, c, cl, t, tN) into the map, so toString, which URL-encodes every
 * non-null entry as key=value joined by &, includes them. getAllParams overlays the fields onto a
 * copy of the map, and the typed getters parse their values back out of it.
 */
package com.solrarel.clm.clm_android_ninja_base.listener;

import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NinjaEvent {
    private String eventName = "N/A";
    private Map<String, Object> params = new HashMap<>();
    private String session = "N/A";
    private String sessionLong = "N/A";
    private Long sessionCounter;
    private Long sessionLongCounter;
    private String timeStamp = "N/A";
    private String type;

    public void addPair(String key, String value) {
        this.params.put(key, value);
    }

    public String getAdId() {
        // An absent key gives an empty string, not null.
        return this.params.containsKey("adId") ? StringUtils.getValue(this.params.get("adId")) : "";
    }

    public Map<String, Object> getAllParams() {
        Map<String, Object> allParams = new HashMap<>(this.params);
        // Field values override same-named entries, so addPair("eN", "x") is replaced here by the
        // value from setEventName, or "N/A" if it was never set.
        allParams.putAll(getInternalParams());
        return allParams;
    }

    public Integer getCityId() {
        if (this.params.containsKey("cityId")) {
            // Integer.parseInt throws NumberFormatException when the stored value is not a plain
            // integer, as do the other id getters.
            return Integer.parseInt(StringUtils.getValue(this.params.get("cityId")));
        }
        return null;
    }

    public Integer getCl1Id() {
        if (this.params.containsKey("cL1Id")) {
            return Integer.parseInt(StringUtils.getValue(this.params.get("cL1Id")));
        }
        return null;
    }

    public Integer getCl2Id() {
        if (this.params.containsKey("cL2Id")) {
            return Integer.parseInt(StringUtils.getValue(this.params.get("cL2Id")));
        }
        return null;
    }

    public int getCl3Id() {
        if (this.params.containsKey("cL3Id")) {
            return Integer.parseInt(StringUtils.getValue(this.params.get("cL3Id")));
        }
        // Unlike the other id getters, an absent key yields 0 rather than null.
        return 0;
    }

    public Integer getCl4Id() {
        if (this.params.containsKey("cL4Id")) {
            return Integer.parseInt(StringUtils.getValue(this.params.get("cL4Id")));
        }
        return null;
    }

    public Long getCounter() {
        return this.sessionCounter;
    }

    public String getCountryCode() {
        return this.params.containsKey("cC") ? StringUtils.getValue(this.params.get("cC")) : "";
    }

    public String getEventName() {
        return this.eventName;
    }

    public Map<String, Object> getInternalParams() {
        Map<String, Object> fixedParams = new HashMap<>();
        // Unset fields contribute their defaults: "N/A" for the strings and null for the counters
        // and type.
        fixedParams.put("sl", this.sessionLong);
        fixedParams.put("s", this.session);
        fixedParams.put("c", this.sessionCounter);
        fixedParams.put("cl", this.sessionLongCounter);
        fixedParams.put("tN", this.type);
        fixedParams.put("eN", this.eventName);
        fixedParams.put("t", this.timeStamp);
        return fixedParams;
    }

    public Map<String, Object> getNonDefaults() {
        // Only the type and event name, without session, counter or timestamp values.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("tN", this.type);
        defaults.put("eN", this.eventName);
        return defaults;
    }

    public Map<String, Object> getParams() {
        // Returns the backing map itself, so callers' edits change the event and its toString
        // output.
        return this.params;
    }

    public Integer getRegionId() {
        if (this.params.containsKey("regionId")) {
            return Integer.parseInt(StringUtils.getValue(this.params.get("regionId")));
        }
        return null;
    }

    public String getResultsetType() {
        return this.type;
    }

    public String getSearchString() {
        return this.params.containsKey("searchString") ? StringUtils.getValue(this.params.get("searchString")) : "";
    }

    public String getSession() {
        return this.session;
    }

    public String getSessionLong() {
        return this.sessionLong;
    }

    public Long getSessionLongCounter() {
        return this.sessionLongCounter;
    }

    public long getTimestamp() {
        // If setTimeStamp was never called, the default "N/A" makes Long.parseLong throw
        // NumberFormatException.
        return Long.parseLong(this.timeStamp);
    }

    public String getType() {
        return this.type;
    }

    public String removeLast(String text) {
        // Drops one trailing separator: "a=1&b=2&" becomes "a=1&b=2".
        return text.endsWith("&") ? text.substring(0, text.length() - 1) : text;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
        this.params.put("eN", eventName);
    }

    public void setParams(Map<String, Object> params) {
        // Replaces the whole map, dropping keys written earlier by the setters; the fields keep
        // their values, and getAllParams still adds them back.
        this.params.clear();
        this.params.putAll(params);
    }

    public void setSession(String session) {
        this.session = session;
        this.params.put("s", session);
    }

    public void setSessionCounter(Long counter) {
        this.sessionCounter = counter;
        this.params.put("c", counter);
    }

    public void setSessionLong(String sessionLong) {
        this.sessionLong = sessionLong;
        this.params.put("sl", sessionLong);
    }

    public void setSessionLongCounter(Long sessionLongCounter) {
        this.sessionLongCounter = sessionLongCounter;
        this.params.put("cl", sessionLongCounter);
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        this.params.put("t", timeStamp);
    }

    public void setType(String type) {
        this.type = type;
        this.params.put("tN", type);
    }

    @Override
    public String toString() {
        String out = "";
        try {
            for (Map.Entry<String, Object> paramsEntry : this.params.entrySet()) {
                // Null values, such as an unset counter, are left out entirely; the entry order
                // follows the HashMap and is not fixed.
                if (paramsEntry.getValue() != null) {
                    out = out + paramsEntry.getKey() + "=" + URLEncoder.encode(StringUtils.getValue(paramsEntry.getValue()), "UTF-8") + "&";
                }
            }
        } catch (UnsupportedEncodingException e) {
            // On failure the text built so far is returned, trimmed of its last &.
            Logger.e(e);
        }
        return removeLast(out);
    }
}
