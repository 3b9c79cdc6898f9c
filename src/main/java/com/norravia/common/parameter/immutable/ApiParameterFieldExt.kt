/*
 * Converts API parameter fields, singly or as a keyed map, into ImmutableParameterField values.
 * Type checks on the field's subtype pick its filter type and decide which subtype-specific
 * properties get copied. Properties that belong to other subtypes are left null or empty. The map
 * version applies the single-field conversion to each entry.
 */
package com.norravia.common.parameter.immutable

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.RangeApiParameterField
import com.norravia.common.parameter.StringApiParameterField
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.asCategory
import com.norravia.common.parameter.asRange
import com.norravia.common.parameter.asValue

/**
 * This is a when expression with no else branch, so a new ApiParameterField subtype will not
 * compile until it is given a filter type here.
 */
fun ApiParameterField.toFilterType(): ImmutableParameterField.FilterType = when (this) {
    is CategoryApiParameterField -> ImmutableParameterField.FilterType.Category
    is RangeApiParameterField -> ImmutableParameterField.FilterType.Range
    is StringApiParameterField -> ImmutableParameterField.FilterType.String
    is ValueApiParameterField -> ImmutableParameterField.FilterType.Value
}

/**
 * Only Category and String fields supply value and displayValue. Where asValue or asCategory
 * yields null, the lists become empty, while ranges, fromValue and toValue stay null.
 */
fun ApiParameterField.toImmutableField(): ImmutableParameterField =
    ImmutableParameterField(
        key = key,
        filterType = toFilterType(),
        type = type,
        label = label,
        scopeType = scopeType,
        unit = unit,
        order = order,
        visible = visible,
        global = global,
        defaultValue = defaultValue,
        value = when (this) {
            is CategoryApiParameterField -> value
            is StringApiParameterField -> value
            else -> null
        },
        displayValue = when (this) {
            is CategoryApiParameterField -> displayValue
            is StringApiParameterField -> displayValue
            else -> null
        },
        allowedValues = asValue?.allowedValues.orEmpty(),
        selectedValues = asValue?.selectedValues.orEmpty(),
        ranges = asRange?.ranges,
        fromValue = asRange?.fromValue,
        toValue = asRange?.toValue,
        parentsList = asCategory?.parentsList.orEmpty()
    )

/**
 * Keys are kept unchanged, and an empty map gives an empty map.
 */
fun Map<String, ApiParameterField>.toImmutableField(): Map<String, ImmutableParameterField> =
    mapValues { it.value.toImmutableField() }
