/*
 * Turns a domain reason into a bracket-delimited JSON string by copying its five fields into a
 * local serializable class and encoding that.
 */
package com.norravia.adreport.data.mappers

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import javax.inject.Inject

class ReasonTrackerMapper @Inject constructor() {
    // Encodes the reason as JSON with curly braces swapped for square brackets
    fun map(reason: com.norravia.adreport.data.model.Reason): String {
        // Every brace is replaced, including any inside string values: {"level":1,...} becomes
        // ["level":1,...].
        return Json.encodeToString(
            Reason.serializer(),
            Reason(
                reason.level, reason.key, reason.parentKey, reason.path, reason.reportType
            )
        ).replace("{", "[")
            .replace("}", "]")
    }

    @Serializable
    data class Reason(
        val level: Int,
        val key: String,
        var parentKey: String?,
        val path: String,
        val reportType: String
    )
}
