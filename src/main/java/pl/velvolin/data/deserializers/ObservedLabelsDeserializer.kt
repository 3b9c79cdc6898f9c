/*
 * Turns a JSON object of objects into a map from each outer key to a string-to-string map of that
 * entry's inner fields.
 */
package pl.velvolin.data.deserializers

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.type.TypeFactory

class ObservedLabelsDeserializer: JsonDeserializer<HashMap<String,HashMap<String,String>>>() {

    override fun deserialize(jp: JsonParser, ctxt: DeserializationContext): HashMap<String,HashMap<String,String>> {
        val labelTypeToLabelsMap = hashMapOf<String,HashMap<String,String>>()
        val root = jp.codec.readTree<JsonNode>(jp)
        val itemFields = root.fields()

        val jsonFactory =  JsonFactory()
        val mapper = ObjectMapper(jsonFactory)

        // An empty outer object yields an empty map.
        while(itemFields.hasNext()){

            val mapEntry = itemFields.next()

            val key = mapEntry.key
            // Each inner node is read again as a HashMap of String to String through a separate
            // mapper, with the map type built at runtime because generic type arguments are
            // erased.
            val value : HashMap<String, String> = mapper.readValue(mapEntry.value.traverse(mapper),
                    TypeFactory.defaultInstance().constructMapType(HashMap::class.java, String::class.java, String::class.java))

            labelTypeToLabelsMap[key!!] = value
        }

        return labelTypeToLabelsMap

    }
}
