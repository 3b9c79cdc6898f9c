/*
 * Returns the current JSON value as its JSON text, so a field of any shape can be kept as a
 * String.
 */
package pl.velvolin.data.net.deserialziers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class RawStringDeserializer : JsonDeserializer<String>() {

    override fun deserialize(jp: JsonParser, context: DeserializationContext): String {
        return jp.codec.readTree<JsonNode>(jp).toString()
    }
}
