/*
 * Formats values into strings for logging and requests: stack traces, one-line event summaries,
 * joined URLs and map or list dumps. Lists and maps are rendered as JSON through one shared Gson
 * instance, and other values through toString.
 */
package com.solrarel.clm.clm_android_ninja_base.utils;

import com.google.gson.Gson;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringUtils {

    private static Gson gson = new Gson();

    private static String trimToEmpty(String str) {
        // Null or whitespace-only input becomes "", and anything else is trimmed.
        return (str == null || str.trim().equals("")) ? "" : str.trim();
    }

    public static String getErrorString(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

    public static String getEventPrettyPrint(NinjaEvent event) {
        String eventName = event.getEventName();
        Map<String,Object> params = event.getParams();
        if (params == null) {
            params = new HashMap<>();
        }
        // Internal params are merged into the event's params map before formatting, overriding
        // keys with the same name.
        params.putAll(event.getInternalParams());
        return getEventPrettyPrint(eventName, params);
    }

    public static String getEventPrettyPrint(String eventName, Map<String, Object> eventData){
        if (eventData == null){
            return "Tracking [eventName=" + eventName + "with no params]";
        }
        String eventMessage = "";
        for (Map.Entry<String, Object> entry: eventData.entrySet()) {
            if (entry != null) {
                // Each entry adds "&key=value", so {a=1} gives "Tracking [eventName=open&a=1]" for
                // an event named open.
                eventMessage = eventMessage.concat("&" + entry.getKey() + "=" + getValue(entry.getValue()));
            }
        }
        eventMessage = "Tracking [eventName=" + eventName + eventMessage + "]" ;
        return eventMessage;
    }

    public static String getValue(Object value) {
        // Null becomes "", so a missing value prints as "key=".
        if (value == null)
            return "";
        else if (value instanceof List || value instanceof Map)
            return gson.toJson(value);
        return value.toString();
    }

    public static String joinUrl(String url, String endpoint) {
        url = trimToEmpty(url);
        endpoint = trimToEmpty(endpoint);
        if(url.endsWith("/") && endpoint.startsWith("/")) {
            return url.substring(0, url.length() - 1) + endpoint;
        } else if(url.endsWith("/") && !endpoint.startsWith("/")) {
            return url + endpoint;
        } else if(!url.endsWith("/") && endpoint.startsWith("/")) {
            return url + endpoint;
        } else {
            return url + "/" + endpoint;
        }
    }

    public static <T> String mapToString(Map<String, T> map) {
        if (map == null) {
            return "NULL";
        }

        String resultString = "";
        for (String key : map.keySet()) {
            // Each entry becomes "key -> value; " with null values shown as NULL, which leaves a
            // trailing separator.
            resultString = resultString.concat(key + " -> " + (map.get(key) != null ? map.get(key).toString() : "NULL")  + "; ");
        }
        return resultString;
    }

    public static String listToString(List<String> list) {
        if (list == null) {
            return "NULL";
        }
        String result = "";
        for (String line : list) {
            // Every line, the last included, is followed by " - ".
            result = result + line + " - ";
        }
        return result;
    }

}
