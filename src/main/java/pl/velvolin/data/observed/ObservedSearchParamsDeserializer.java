/*
 * Jackson deserializer that flattens a JSON object into the searchParams map of a new
 * ObservedSearchParameters. Top-level fields are stored by their text value. The fields of a
 * nested "search" object are lifted to the same level and read through JsonNodeValues.valueReader.
 * Every key passes through mapFieldKey first, and since everything lands in one map, a later field
 * with the same mapped key overwrites an earlier one.
 */
package pl.velvolin.data.observed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pl.velvolin.helpers.JsonNodeValues;

public class ObservedSearchParamsDeserializer extends JsonDeserializer<ObservedSearchParameters> {

    private static final String SEARCH = "search";

    @Override
    public ObservedSearchParameters deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        ObjectCodec oc = jp.getCodec();
        // Reading the whole value as a tree lets the loop walk its fields; a root that is not an
        // object has no fields, which yields an empty map.
        JsonNode overall = oc.readTree(jp);

        ObservedSearchParameters observedSearchParameters = new ObservedSearchParameters();
        HashMap<String, String> searchParams = new HashMap<>();
        observedSearchParameters.setSearchParams(searchParams);

        Iterator<Map.Entry<String, JsonNode>> nodeIterator = overall.fields();

        while (nodeIterator.hasNext()) {
            Map.Entry<String, JsonNode> nodeEntry = nodeIterator.next();
            JsonNode child = nodeEntry.getValue();
            if (nodeEntry.getKey().equals(SEARCH)) {
                Iterator<Map.Entry<String, JsonNode>> searchNodeIterator = child.fields();
                while (searchNodeIterator.hasNext()) {
                    Map.Entry<String, JsonNode> searchNode = searchNodeIterator.next();
                    String fieldKey = searchNode.getKey();
                    JsonNode value = searchNode.getValue();
                    searchParams.put(mapFieldKey(fieldKey), JsonNodeValues.valueReader.read(value));
                }
            } else {
                // Top-level scalars are kept as text, e.g. {"q":"bike","order":"price"} yields
                // query=bike and sort_by=price.
                searchParams.put(mapFieldKey(nodeEntry.getKey()), child.asText());
            }
        }
        return observedSearchParameters;
    }

    /**
     * Renames three keys and returns any other key unchanged, e.g. "private_business" becomes
     * "owner_type" while "city" stays "city".
     */
    private String mapFieldKey(String key) {
        switch (key) {
            case "q":
                return "query";
            case "order":
                return "sort_by";
            case "private_business":
                return "owner_type";
        }
        return key;
    }
}
