/*
 * Stores event remappings parsed from the tracker's configuration JSON, keyed by the incoming
 * event name, and answers lookups for them. Lookups find nothing until setDefaultEvents has run.
 * That method adds to the map without clearing it, so a repeated call replaces matching names and
 * keeps the others.
 */
package com.solrarel.clm.clm_android_ninja_facebook

import java.util.HashMap
import org.json.JSONObject

class FacebookConfiguration {

    private val defaultEvents: MutableMap<String, DefaultEvent> = HashMap()

    fun existConfigFor(name: String): Boolean {
        return defaultEvents.containsKey(name)
    }

    fun getDefaultConfig(name: String): DefaultEvent? {
        return defaultEvents[name]
    }


    /**
     * This method take the key from json response to fill the variable within the SDK
     *
     * @param defaultEvents it get object from the json response
     */
    @Throws(Exception::class)
    fun setDefaultEvents(defaultEvents: JSONObject) {
        val keys = defaultEvents.keys()
        while (keys.hasNext()) {
            // These start as fresh empty objects for each entry, so an event without parameter
            // sections gets empty ones rather than the previous entry's.
            var constantsParams = JSONObject()
            var variablesParams = JSONObject()
            val mappedEventName = keys.next()
            // A value that is not a JSON object makes the cast throw, which ends the loop with the
            // earlier entries already stored.
            val eventJson = defaultEvents[mappedEventName] as JSONObject
            // Absent "N" or "second_param" fields become empty strings, not null.
            val newEventName = if (eventJson.has("N")) eventJson.getString("N") else ""
            val secondParamKey = if (eventJson.has("second_param")) eventJson.getString("second_param") else ""
            if (eventJson.has("constants_params")) {
                constantsParams = eventJson.getJSONObject("constants_params")
            }
            if (eventJson.has("variables_params")) {
                variablesParams = eventJson.getJSONObject("variables_params")
            }
            this.defaultEvents[mappedEventName] = DefaultEvent(
                newEventName,
                secondParamKey,
                constantsParams,
                variablesParams
            )
        }
    }

    companion object
}
