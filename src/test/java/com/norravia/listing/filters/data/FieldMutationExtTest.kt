/*
 * Checks the map-of-fields extensions that turn filter choices into search parameters. mutate
 * applies a batch of FieldMutation values and returns a new map, and params shows what those
 * fields become as request parameters. The first test chains three mutate steps: a distance and a
 * cleared query, then a price range built through onRangeFieldChange, then a city and a region.
 * The second test replaces the category-specific fields, with and without keeping alike values.
 */
package com.norravia.listing.filters.data

import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.common.parameter.immutable.ImmutableParameterField.FilterType
import com.norravia.common.parameter.immutable.toParamField
import com.norravia.common.parameter.toStringMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How the filters' chosen values become the search's parameters, and what a category change keeps. */
class FieldMutationExtTest {

    /**
     * Keyed by field key. Only filter_enum_state is marked non-global, and it is preselected
     * "new"; the rest use the constructor's defaults.
     */
    private val fields = listOf(
        ImmutableParameterField("query", FilterType.String, value = "bike"),
        ImmutableParameterField("city_id", FilterType.String),
        ImmutableParameterField("distance", FilterType.String),
        ImmutableParameterField("filter_float_price", FilterType.Range),
        ImmutableParameterField("filter_enum_state", FilterType.Value, global = false, selectedValues = listOf("new")),
    ).associateBy { it.key }

    /**
     * Runs the fields through sanitize before conversion, so the map holds what the search would
     * send rather than the raw field values.
     */
    private fun params(fields: Map<String, ImmutableParameterField>) = fields.sanitize().toParamField().toStringMap()

    @Test
    fun `chosen values become parameters, a distance only with a city, a cleared field none`() {
        val chosen = fields.mutate {
            mutateFields(listOf(FieldMutation.UpdateString("distance", "10"), FieldMutation.Clear("query")))
        }
        // onRangeFieldChange applies nothing itself; it passes mutations to the given callback.
        // They are collected here and applied in a separate mutate.
        val updates = mutableListOf<FieldMutation>()
        val addAll: (List<FieldMutation>) -> Unit = { updates.addAll(it) }
        // An empty upper bound leaves toValue null and yields only a ":from" parameter.
        addAll.onRangeFieldChange("filter_float_price", "100" to "")
        val priced = chosen.mutate { mutateFields(updates) }
        // The state field's preselected value is filtered out. What remains is only the price: the
        // query was cleared, and the distance is absent because no city is set yet.
        assertEquals(mapOf("filter_float_price:from" to "100"), params(priced).filterKeys { it != "filter_enum_state" })
        assertNull(priced["filter_float_price"]!!.toValue)

        val located = priced.mutate {
            // region_id is not in the original map, yet it comes out as a parameter. "Warsaw"
            // becomes the city's display value, while "5" is the value that is sent.
            mutateFields(listOf(FieldMutation.UpdateString("city_id", "5", "Warsaw"), FieldMutation.UpdateString("region_id", "2")))
        }
        // Once a city is set, the distance chosen in the first step appears.
        assertEquals("10", params(located)["distance"])
        assertEquals("5", params(located)["city_id"])
        assertEquals("2", params(located)["region_id"])
        assertEquals("Warsaw", located["city_id"]!!.displayValue)
    }

    @Test
    fun `a new category's fields take over alike values unless told not to, and the global ones stay`() {
        val newFields = listOf(
            ImmutableParameterField("filter_enum_state", FilterType.Value, global = false),
            ImmutableParameterField("filter_float_year", FilterType.Range, global = false),
        )
        // By default a new field with the same key takes over the old selection, here "new". The
        // resulting keys are the old ones plus the new year field.
        val kept = fields.mutate { replaceCategorySpecificFields(newFields) }
        assertEquals(listOf("new"), kept["filter_enum_state"]!!.selectedValues)
        assertEquals(fields.keys + "filter_float_year", kept.keys)

        // A trailing lambda returning false blocks the takeover, so the state field keeps the new
        // field's empty selection. The global query keeps "bike" either way.
        val dropped = fields.mutate { replaceCategorySpecificFields(newFields) { false } }
        assertEquals(emptyList<String>(), dropped["filter_enum_state"]!!.selectedValues)
        assertEquals("bike", dropped["query"]!!.value)
    }
}
