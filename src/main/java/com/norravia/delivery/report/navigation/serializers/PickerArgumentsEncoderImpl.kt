/*
 * Encodes picker options to JSON with the default kotlinx Json, then URL-encodes that JSON as
 * UTF-8. Decoding undoes both steps in reverse order.
 */
package com.norravia.delivery.report.navigation.serializers

import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PickerArgumentsEncoderImpl @Inject constructor(): PickerArgumentsEncoder {

    private val serializer = Json
    private val encodingMode = StandardCharsets.UTF_8.name()

    override fun decodeOptions(str: String): Map<String, String> {
        // URL decoding must come first, because URL encoding was the last step when the string was
        // built; malformed JSON makes decodeFromString throw.
        val decoded = URLDecoder.decode(str, encodingMode)
        return serializer.decodeFromString(decoded)
    }

    override fun encodeOptions(options: Map<String, String>): String {
        val encoded = serializer.encodeToString(options)
        return URLEncoder.encode(encoded, encodingMode)
    }
}
