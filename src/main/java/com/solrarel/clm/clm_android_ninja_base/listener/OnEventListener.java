/*
 * Callback contract for reporting named events, optionally with parameters, and errors with type,
 * message and details.
 */
package com.solrarel.clm.clm_android_ninja_base.listener;

import java.util.Map;

public interface OnEventListener {
    void trackError(String eventName, String errorType, String errorMessage, String errorDetails);

    void trackEvent(String eventName);

    void trackEvent(String eventName, Map<String, Object> params);
}
