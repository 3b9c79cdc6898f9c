/*
 * Checks the parameter layer: converting search fields to an OpenAPI query map, building default
 * fields, fitting a selected distance into its allowed values, counting filters, and copying
 * values between immutable fields. A stub storage supplies no stored definitions or location data,
 * so the factory and helper work only from their built-in defaults.
 */
package com.norravia.common.parameter

import com.norravia.common.parameter.fields.ApiLocationParameters
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.common.parameter.immutable.composableType
import com.norravia.common.parameter.immutable.copyValues
import com.norravia.common.parameter.immutable.isValueEmpty
import com.norravia.common.parameter.immutable.toImmutableField
import com.norravia.common.parameter.model.ParametersDefinitionsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParametersTest {

    private val storage = object : ParameterDataStorage {
        override var locationData: ApiLocationParameters? = null
        override var locationParamsLoadedFromFile = false
        override suspend fun getParameterDefinitions(): ParametersDefinitionsModel? = null
        override suspend fun setParameterDefinitions(definitions: ParametersDefinitionsModel) = Unit
        override suspend fun loadDefaultParams(): ParametersDefinitionsModel? = null
    }
    /**
     * The trailing lambda answers false on every call.
     */
    private val factory = DefaultParameterFactory(
        RuntimeEnvironment.getApplication(), ParametersController(), false, storage
    ) { false }
    /**
     * The definitions provider returns an empty model each time.
     */
    private val helper = ParameterHelperImpl(ParametersController(), { ParametersDefinitionsModel() }, storage, factory)

    /**
     * Builds a value field of the given type whose selections are the varargs, in order.
     */
    private fun value(key: String, type: ParameterType, vararg selected: String) =
        ValueApiParameterField(key, type = type, selectedValues = selected.toList())

    @Test
    fun `search fields become query parameters`() {
        val fields = mapOf(
            "query" to StringApiParameterField("query", value = "bike"),
            "filter_float_price" to RangeApiParameterField("filter_float_price", fromValue = "1 000", toValue = "2000"),
            "filter_enum_state" to value("filter_enum_state", ParameterType.CHECKBOXES, "new", "", "used"),
            "sort_by" to value("sort_by", ParameterType.SELECT, "created_at:desc", "price"),
            "category_id" to CategoryApiParameterField("category_id", value = "0"),
        )

        // Spaces are stripped from range bounds, so "1 000" becomes 1000. Checkbox selections
        // become indexed keys with the empty one skipped, so used lands at index 1. A select sends
        // only its first selection, and category 0 is left out.
        assertEquals(
            mapOf(
                "query" to "bike",
                "filter_float_price:from" to "1000",
                "filter_float_price:to" to "2000",
                "filter_enum_state[0]" to "new",
                "filter_enum_state[1]" to "used",
                "sort_by" to "created_at:desc",
            ),
            OpenApiSearchParameterFieldConverter.convertToParameterMap(fields)
        )
    }

    @Test
    fun `distance is sent only with a city, and a hidden currency not at all`() {
        val distance = ValueApiParameterField("distance", selectedValues = listOf("15"))
        val currency = ValueApiParameterField("currency", selectedValues = listOf("PLN"), visible = false)
        val withoutCity = mapOf("distance" to distance, "currency" to currency)

        // Without city_id the distance is dropped, and the hidden currency is dropped too, which
        // leaves an empty map.
        assertTrue(OpenApiSearchParameterFieldConverter.convertToParameterMap(withoutCity).isEmpty())
        val withCity = withoutCity + ("city_id" to StringApiParameterField("city_id", value = "17871"))
        // Adding a city lets the distance through as "15".
        assertEquals("15", OpenApiSearchParameterFieldConverter.convertToParameterMap(withCity)["distance"])
    }

    @Test
    fun `the default fields come in order with the distance steps`() {
        val fields = factory.createDefaultParameterFields()

        // Keys come back in insertion order, and the distance choices are labelled with a plus
        // sign and km.
        assertEquals(listOf("query", "city_id", "district_id", "region_id", "distance", "category_id", "currency", "scope"), fields.keys.toList())
        val distance = fields["distance"] as ValueApiParameterField
        assertEquals("+15 km", distance.allowedValues.first { it.value == "15" }.label)
        // scope is created but hidden.
        assertFalse(fields["scope"]!!.visible)
    }

    @Test
    fun `a distance not offered is put in among the allowed ones, in order`() {
        val distance = factory.createDistanceField().apply { value = "20" }

        // The selected 20 is not among the defaults, so it is inserted between 15 and 30, which
        // keeps the list sorted.
        helper.assertSelectedValueInAllowedValues(distance)

        assertEquals(listOf("0", "2", "5", "10", "15", "20", "30"), distance.allowedValues.take(7).map { it.value })
        assertThrows(IllegalArgumentException::class.java) {
            // A select field with no allowed values and nothing selected is refused with
            // IllegalArgumentException.
            helper.assertSelectedValueInAllowedValues(value("scope", ParameterType.SELECT))
        }
    }

    @Test
    fun `filters count api filters, a set category and the location once`() {
        val fields = mapOf(
            "filter_enum_state" to value("filter_enum_state", ParameterType.CHECKBOXES, "new"),
            "filter_float_year" to RangeApiParameterField("filter_float_year"),
            "category_id" to CategoryApiParameterField("category_id", value = "84"),
            "city_id" to StringApiParameterField("city_id", value = "1"),
            "region_id" to StringApiParameterField("region_id", value = "2"),
        )

        // The state filter counts 1, category 84 counts 1, and city plus region count once as
        // location; the empty year range adds nothing, giving 3.
        assertEquals(3, helper.getFiltersCount(fields))
        // Category 0 counts as unset.
        assertEquals(0, helper.getFiltersCount(mapOf("category_id" to CategoryApiParameterField("category_id", value = "0"))))
    }

    @Test
    fun `an immutable field keeps only the selections the other field allows`() {
        val allowed = listOf(ValueModel("New", "new"), ValueModel("Used", "used"))
        val field = ValueApiParameterField("state", type = ParameterType.SELECT, allowedValues = allowed, selectedValues = emptyList())
            .toImmutableField()
        // "broken" is not among the field's allowed values.
        val other = field.copy(selectedValues = listOf("used", "broken"))

        val copied = field.copyValues(other)

        // Only used survives the copy, and the source field stays empty because copyValues returns
        // a new field.
        assertEquals(listOf("used"), copied.selectedValues)
        assertTrue(field.isValueEmpty())
        assertFalse(copied.isValueEmpty())
        // A SELECT field is drawn as chips.
        assertEquals(ImmutableParameterField.ComposableFieldType.Chip, copied.composableType)
    }

    @Test
    fun `fields of another filter type keep their own values`() {
        val range = RangeApiParameterField("year", fromValue = "2000").toImmutableField()
        val text = StringApiParameterField("year", value = "x").toImmutableField()

        // Copying from a text field into a range field returns the range unchanged, equal to the
        // original.
        assertEquals(range, range.copyValues(text))
        assertEquals(ImmutableParameterField.ComposableFieldType.Range, range.composableType)
    }
}
