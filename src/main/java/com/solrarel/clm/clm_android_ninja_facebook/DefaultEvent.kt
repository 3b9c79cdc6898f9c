/*
 * Holds one event's remapping: a replacement name, the key of its numeric value, and constant and
 * variable parameter objects.
 */
package com.solrarel.clm.clm_android_ninja_facebook

import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils
import org.json.JSONObject

class DefaultEvent(
    val newName: String,
    private val secondParamKey: String?,
    val constantsParams: JSONObject,
    val variablesParams: JSONObject
) {

    /**
     * Yields 0.0 when the key is absent or its value cannot be parsed as a double.
     */
    fun getSecondParam(map: Map<String, *>): Double {
        var secondParamValue = 0.0
        if (map.containsKey(secondParamKey)) {
            try {
                secondParamValue = StringUtils.getValue(map[secondParamKey]).toDouble()
            } catch (e: Exception) {
                // a value that is not a number falls back to 0.0
            }
        }

        return secondParamValue
    }

    fun hasSecondParam(): Boolean {
        // The literal string "null" also counts as no key.
        return secondParamKey != null && secondParamKey != "null"
    }

    companion object
}
