/*
 * Extension helpers for ImmutableParameterField that carry user entries from one field to a
 * matching one, pick the composable widget type, test for emptiness, order keyed maps and convert
 * to ApiParameterField subclasses. copyValues first checks isSimilarField, then copies only the
 * value slots that the field's filter type uses. composableType relies on isMultiselect and the
 * chip threshold to choose between chip and multi-select widgets. toParamField dispatches on
 * filterType to one of four private builders, and the map overload applies it to each entry.
 */
package com.norravia.common.parameter.immutable

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.ParameterType
import com.norravia.common.parameter.RangeApiParameterField
import com.norravia.common.parameter.StringApiParameterField
import com.norravia.common.parameter.ValueApiParameterField

/**
 * Value fields with fewer than this many allowed values are shown as chips, even when they are
 * multiselect.
 */
private const val CHIP_VALUE_COUNT_THRESHOLD = 6

/**
 * Keeps this field's metadata, allowed values and ranges and takes only other's user entries. If
 * the two fields are not similar, this field is returned unchanged.
 */
fun ImmutableParameterField.copyValues(other: ImmutableParameterField): ImmutableParameterField {
    if (!isSimilarField(other)) return this

    return when (filterType) {
        ImmutableParameterField.FilterType.String ->
            this.copy(value = other.value, displayValue = other.displayValue)

        ImmutableParameterField.FilterType.Category ->
            this.copy(
                value = other.value,
                displayValue = other.displayValue,
                parentsList = other.parentsList
            )

        ImmutableParameterField.FilterType.Range ->
            this.copy(fromValue = other.fromValue, toValue = other.toValue)

        ImmutableParameterField.FilterType.Value -> {
            // Keep only the selections that are among this field's allowed values
            val selectedValues =
                if (allowedValues.isEmpty() && other.allowedValues.isEmpty()) {
                    other.selectedValues
                } else {
                    other.selectedValues.filter { selectedValue ->
                        allowedValues.isNotEmpty() && allowedValues.any { it.value == selectedValue }
                    }
                }
            this.copy(selectedValues = selectedValues)
        }
    }
}

/**
 * The first matching branch wins, so the PRICE type takes priority over a Range filter and
 * CHECKBOX over Value. Example: a multiselect Value field with 8 allowed values gives MultiSelect,
 * and with 4 values gives Chip.
 */
val ImmutableParameterField.composableType: ImmutableParameterField.ComposableFieldType?
    get() =
        when {
            type == ParameterType.PRICE -> ImmutableParameterField.ComposableFieldType.Price
            filterType == ImmutableParameterField.FilterType.Range -> ImmutableParameterField.ComposableFieldType.Range
            type == ParameterType.CHECKBOX -> ImmutableParameterField.ComposableFieldType.Checkbox
            filterType == ImmutableParameterField.FilterType.Value && (allowedValues.size < CHIP_VALUE_COUNT_THRESHOLD || !isMultiselect()) -> ImmutableParameterField.ComposableFieldType.Chip

            // Reached only by multiselect Value fields with at least CHIP_VALUE_COUNT_THRESHOLD
            // allowed values. Other fields that are not PRICE or CHECKBOX, such as String and
            // Category, fall through to null.
            filterType == ImmutableParameterField.FilterType.Value && isMultiselect() -> ImmutableParameterField.ComposableFieldType.MultiSelect
            else -> null
        }

val ImmutableParameterField.hasMultipleAllowedValues: Boolean
    get() = allowedValues.size > 1

// Select fields with these keys allow only a single choice
fun ImmutableParameterField.isMultiselect(): Boolean =
    (ParameterType.CHECKBOXES == type
            || (ParameterType.SELECT == type
            && "sort_by" != key
            && "owner_type" != key
            && "scope" != key
            && "currency" != key))

fun ImmutableParameterField.isPriceViewType() =
    type.viewType == ParameterType.ParameterTypeViewType.VIEW_TYPE_PRICE

/**
 * Fields with different filter types are never similar, and non-range fields of the same type
 * always are. For ranges, two price-view fields match whatever their ranges are. Otherwise, null
 * ranges on this field match anything, and non-null ranges must equal other's.
 */
fun ImmutableParameterField.isSimilarField(other: ImmutableParameterField): Boolean {
    return when {
        filterType != other.filterType -> false
        filterType == ImmutableParameterField.FilterType.Range ->
            when {
                isPriceViewType() && other.isPriceViewType() -> true
                else -> ranges?.let { it == other.ranges } ?: true
            }
        else -> true
    }
}

/**
 * A Category field with a null value still counts as filled when parentsList has entries. A Range
 * field counts as filled when either bound is set.
 */
fun ImmutableParameterField.isValueEmpty(): Boolean =
    when (filterType) {
        ImmutableParameterField.FilterType.String -> value.isNullOrEmpty()
        ImmutableParameterField.FilterType.Category -> {
            value.isNullOrEmpty() && parentsList.isEmpty()
        }

        ImmutableParameterField.FilterType.Range -> {
            fromValue.isNullOrEmpty() && toValue.isNullOrEmpty()
        }

        ImmutableParameterField.FilterType.Value -> selectedValues.isEmpty()
    }

fun Map<String, ImmutableParameterField>.sortByOrder(): Map<String, ImmutableParameterField> {
    // Sorts by order, then by label. The result is re-keyed by each field's own key in sorted
    // insertion order, and if two fields share a key, the later one in sort order replaces the
    // earlier.
    return this.values.sortedWith(compareBy(ImmutableParameterField::order, ImmutableParameterField::label))
        .associateBy { it.key }
}

private fun ImmutableParameterField.toCategoryField(): CategoryApiParameterField =
    CategoryApiParameterField(
        key = key,
        type = type,
        label = label,
        scopeType = scopeType,
        unit = unit,
        order = order,
        visible = visible,
        global = global,
        value = value,
        displayValue = displayValue,
        defaultValue = defaultValue,
        parentsList = parentsList
    )

/**
 * Each builder copies the shared metadata plus only its own type's value slots. For example, a
 * Range field's selectedValues are not carried over.
 */
fun ImmutableParameterField.toParamField(): ApiParameterField =
    when (filterType) {
        ImmutableParameterField.FilterType.String -> this.toStringField()
        ImmutableParameterField.FilterType.Category -> this.toCategoryField()
        ImmutableParameterField.FilterType.Range -> this.toRangeField()
        ImmutableParameterField.FilterType.Value -> this.toValueField()
    }

private fun ImmutableParameterField.toRangeField(): RangeApiParameterField =
    RangeApiParameterField(
        key = key,
        type = type,
        label = label,
        scopeType = scopeType,
        unit = unit,
        order = order,
        visible = visible,
        global = global,
        ranges = ranges,
        defaultValue = defaultValue,
        fromValue = fromValue,
        toValue = toValue
    )

private fun ImmutableParameterField.toStringField(): StringApiParameterField =
    StringApiParameterField(
        key = key,
        type = type,
        label = label,
        scopeType = scopeType,
        unit = unit,
        order = order,
        visible = visible,
        global = global,
        value = value,
        defaultValue = defaultValue,
        displayValue = displayValue
    )

private fun ImmutableParameterField.toValueField(): ValueApiParameterField =
    ValueApiParameterField(
        key = key,
        type = type,
        label = label,
        scopeType = scopeType,
        unit = unit,
        order = order,
        visible = visible,
        global = global,
        selectedValues = selectedValues,
        defaultValue = defaultValue,
        allowedValues = allowedValues
    )

/**
 * Keeps the original map keys and converts each field with the single-field toParamField.
 */
fun Map<String, ImmutableParameterField>.toParamField(): Map<String, ApiParameterField> =
    this.mapValues { it.value.toParamField() }
