/*
 * Builds a fixed set of sample filter parameter fields covering several field kinds: sorting and
 * multi-select value lists, a category, free strings, price and year ranges and a checkbox. The
 * object is itself a no-argument function, so it can be passed wherever a supplier of the field
 * map is expected. Calling it returns a map from each parameter key to its field. That map is
 * converted with toImmutableField into ImmutableParameterField values, the type the filter
 * composables, such as CategoryField, take. Selected values are always chosen from the field's own
 * allowed values, so the sample state stays consistent.
 */
package com.norravia.listing.filters.compose

import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.ParameterType
import com.norravia.common.parameter.RangeApiParameterField
import com.norravia.common.parameter.StringApiParameterField
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.common.parameter.immutable.toImmutableField

/**
 * Implements the function type () -> Map rather than holding a property, so callers just invoke
 * it. Each call rebuilds the whole map instead of sharing one instance, so a caller that changes
 * what it receives does not affect later calls.
 */
internal object AdsFilteringScreenPreviewParameterFields : () -> Map<String, ImmutableParameterField> {

    /**
     * Every map key repeats the key passed to its field, so looking a field up by key finds the
     * field that reports that key. Only some entries set parameterType. filter_enum_price has
     * allowed values but none selected, and is_flexible selects "1" without listing allowed
     * values. The year range keeps min 1950 and max 2022 inside its allowed bounds 1900 to 2050,
     * and the price range runs from 10 to 50.
     */
    override fun invoke(): Map<String, ImmutableParameterField> =
        mapOf(
            "sort_by" to ValueApiParameterField(
                key = "sort_by",
                displayName = "Sort By",
                allowedValues = listOf(
                    ValueModel(label = "Newest", "newest"),
                    ValueModel(label = "Oldest", "oldest"),
                    ValueModel(label = "Highest Price", "price_high"),
                    ValueModel(label = "Lowest Price", "price_low"),
                ),
                selectedValues = listOf("newest"),
            ),
            "category_id" to CategoryApiParameterField(
                key = "category_id",
            ),
            "courier" to StringApiParameterField(
                key = "courier",
                displayName = "OLX Delivery",
                displayValue = "1",
                value = "Has Free Delivery",
            ),
            "city_id" to StringApiParameterField(
                key = "city_id",
                displayName = "Distance",
                displayValue = "funkytown",
                value = "Funky Town",
            ),
            "distance" to ValueApiParameterField(
                key = "distance",
                displayName = "Distance",
                allowedValues = listOf(
                    ValueModel(label = "+ 0 km", "0"),
                    ValueModel(label = "+ 10 km", "10"),
                ),
                selectedValues = listOf("10"),
            ),
            "filter_float_price" to RangeApiParameterField(
                key = "filter_float_price",
                parameterType = ParameterType.PRICE,
                displayName = "Price",
                isDeleted = false,
                minValue = "10",
                maxValue = "50",
            ),
            "filter_enum_price" to ValueApiParameterField(
                key = "filter_enum_price",
                parameterType = ParameterType.PRICE,
                displayName = "Price",
                isDeleted = false,
                allowedValues = listOf(
                    ValueModel(label = "Free", "free"),
                    ValueModel(label = "Exchange", "exchange"),
                ),
            ),
            "filter_float_year" to RangeApiParameterField(
                key = "filter_float_year",
                displayName = "Car Year",
                isDeleted = false,
                allowedValues = listOf("1900", "2050"),
                minValue = "1950",
                maxValue = "2022",
            ),
            "filter_enum_fuel_type" to ValueApiParameterField(
                key = "filter_enum_fuel_type",
                displayName = "Fuel Type",
                isDeleted = false,
                allowedValues = listOf(
                    ValueModel(label = "Gas", "gas"),
                    ValueModel(label = "Diesel", "diesel"),
                    ValueModel(label = "LPG", "lpg"),
                    ValueModel(label = "Electric", "electric"),
                ),
                selectedValues = listOf("lpg", "electric"),
            ),
            "color" to ValueApiParameterField(
                key = "color",
                parameterType = ParameterType.SELECT,
                displayName = "Color",
                isDeleted = false,
                allowedValues = listOf(
                    ValueModel(label = "Black", "black"),
                    ValueModel(label = "White", "white"),
                    ValueModel(label = "Green", "green"),
                    ValueModel(label = "Red", "red"),
                    ValueModel(label = "Blue", "blue"),
                    ValueModel(label = "Purple", "purple"),
                    ValueModel(label = "Fuschia", "fuschia"),
                ),
                selectedValues = listOf("fuschia", "purple"),
            ),
            "is_flexible" to ValueApiParameterField(
                key = "is_flexible",
                parameterType = ParameterType.CHECKBOX,
                displayName = "Flexible Work",
                isDeleted = false,
                selectedValues = listOf("1"),
            ),
        ).toImmutableField()
}
