/*
 * Copies the fields of a JSON object string into the tracker data map, each value a string or
 * null.
 */
package pl.velvolin.tracker2.extensions

import com.norravia.common.tracker.TrackerData
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal fun TrackerData.jsonData(jsonData: String?) {
    if (jsonData.isNullOrEmpty()) return
    // Any parse failure is swallowed and writes nothing, because decoding finishes before any key
    // is copied.
    runCatching {
        val parsedMap = Json.decodeFromString(MapSerializer(String.serializer(), String.serializer().nullable), jsonData)
        parsedMap.forEach { (key, value) ->
            data[key] = value
        }
    }
}
