/*
 * Adds typed casts and map lookups for parameter fields, and builds their display text. Each
 * lookup returns null both for a missing key and for a field of another subtype. Value and range
 * fields build their text from their selections. String and category fields keep it in
 * displayValue, which setDisplayValue writes.
 */
package com.norravia.common.parameter

import android.content.Context
import com.norravia.common.parameter.core.R

val ApiParameterField.asCategory: CategoryApiParameterField?
    get() = this as? CategoryApiParameterField

val ApiParameterField.asRange: RangeApiParameterField?
    get() = this as? RangeApiParameterField

val ApiParameterField.asString: StringApiParameterField?
    get() = this as? StringApiParameterField

val ApiParameterField.asValue: ValueApiParameterField?
    get() = this as? ValueApiParameterField

fun Map<String, ApiParameterField>.getCategory(key: String): CategoryApiParameterField? {
    return this[key]?.asCategory
}

fun Map<String, ApiParameterField>.getRange(key: String): RangeApiParameterField? {
    return this[key]?.asRange
}

fun Map<String, ApiParameterField>.getString(key: String): StringApiParameterField? {
    return this[key]?.asString
}

fun Map<String, ApiParameterField>.getValue(key: String): ValueApiParameterField? {
    return this[key]?.asValue
}

/**
 * Empty text from any subtype becomes null, so callers only need to test for null.
 */
fun ApiParameterField.getDisplayValue(context: Context): String? {
    return when (this) {
        is RangeApiParameterField -> getDisplayValue(context)
        is ValueApiParameterField -> getDisplayValue()
        is CategoryApiParameterField -> displayValue
        is StringApiParameterField -> displayValue
    }.takeIf { it.isNullOrEmpty().not() }
}

fun ApiParameterField.setDisplayValue(value: String?) {
    when (this) {
        is StringApiParameterField -> displayValue = value
        is CategoryApiParameterField -> displayValue = value
        is RangeApiParameterField, is ValueApiParameterField -> {
            // no need
        }
    }
}

/**
 * Labels come from allowedValues, and unmatched selections are dropped before take. For example,
 * selections a, b and c that all match, with maxValues 2, give the labels of a and b plus a "..."
 * entry, joined as "A, B, ...". The ellipsis test counts every selection, matched or not.
 */
fun ValueApiParameterField.getDisplayValue(
    maxValues: Int = selectedValues.count()
): String {
    return selectedValues.asSequence().mapNotNull { selectedValue ->
        allowedValues.find { it.value == selectedValue }?.label
    }.take(maxValues).run {
        when {
            selectedValues.count() > maxValues -> this + "..."
            else -> this
        }
    }.joinToString()
}

/**
 * Picks the string resource by which bounds are non-empty: both, only from, or only to. With
 * neither bound set it returns null.
 */
fun RangeApiParameterField.getDisplayValue(context: Context): String? {
    return when {
        fromValue.isNullOrEmpty().not() && toValue.isNullOrEmpty().not() -> context.getString(
            R.string.from_to,
            fromValue,
            toValue,
        )
        fromValue.isNullOrEmpty().not() -> context.getString(
            R.string.from_and_over,
            fromValue,
        )
        toValue.isNullOrEmpty().not() -> context.getString(
            R.string.under_to,
            toValue,
        )
        else -> null
    }
}

/** Whether the field is one of the location fields, which a reset of the search keeps. */
fun ApiParameterField.isLocation(): Boolean = ParamFieldUtils.isLocationParameter(this)
