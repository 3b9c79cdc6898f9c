package com.norravia.listing.filters.compose.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.common.parameter.immutable.composableType
import com.norravia.common.parameter.immutable.isMultiselect
import com.norravia.design.components.OlxSelectionChooser
import com.norravia.listing.filters.compose.fieldKey
import com.norravia.listing.filters.compose.widgets.CheckboxChooser
import com.norravia.listing.filters.compose.widgets.ChipChooser
import com.norravia.listing.filters.compose.widgets.RadioChooser
import com.norravia.listing.filters.compose.widgets.RangeChooser
import com.norravia.listing.filters.compose.widgets.WidgetDivider
import com.norravia.listing.filters.data.FieldMutation
import com.norravia.listing.filters.data.onFieldClear
import com.norravia.listing.filters.data.onRangeFieldChange
import com.norravia.listing.filters.data.onValueFieldChange

/**
 * Range fields with these keys use the chooser's step mode; all other range fields use free entry.
 */
private val RANGE_SLIDER_FIELDS = arrayOf(
    "filter_float_milage",
    "filter_float_year",
    "filter_float_motor_year"
)
/**
 * These are the fallback bounds used when a field has no usable ranges.
 */
private const val DEFAULT_RANGE_MIN = 0
private const val DEFAULT_RANGE_MAX = 1000000

@Composable
fun CategorySpecificField(
    currentField: ImmutableParameterField,
    allFields: Map<String, ImmutableParameterField>,
    onFieldUpdate: (List<FieldMutation>) -> Unit,
    onMultiSelectClick: (fieldKey: String) -> Unit,
    onFieldFocus: (fieldKey: String?) -> Unit
) {
    val onValueFieldChange = onFieldUpdate.onValueFieldChange
    val onRangeFieldChange = onFieldUpdate.onRangeFieldChange
    val onFieldClear = onFieldUpdate.onFieldClear
    // The type is derived once for each distinct field instance and reused across recompositions.
    val type =
        remember(currentField) { currentField.composableType }

    when (type) {
        ImmutableParameterField.ComposableFieldType.Price -> {
            PriceField(
                field = currentField,
                allFields = allFields,
                onValueChange = onValueFieldChange,
                onRangeChange = onRangeFieldChange,
                onFieldFocus = onFieldFocus
            )
        }

        ImmutableParameterField.ComposableFieldType.Range -> {
            RangeField(
                field = currentField,
                onRangeChange = onRangeFieldChange,
                onFieldFocus = onFieldFocus
            )
        }

        ImmutableParameterField.ComposableFieldType.Checkbox -> {
            CheckBoxField(
                currentField,
                onValueChange = onValueFieldChange
            )
        }

        ImmutableParameterField.ComposableFieldType.Chip -> {
            ChipField(
                currentField,
                onValueChange = onValueFieldChange
            )
        }

        ImmutableParameterField.ComposableFieldType.MultiSelect -> {
            MultiSelectField(
                field = currentField,
                onMultiSelectClick = onMultiSelectClick,
                onFieldClear = onFieldClear
            )
        }

        else -> Unit
    }
}

@Composable
fun CheckBoxField(
    field: ImmutableParameterField,
    onValueChange: (fieldKey: String, values: List<String>) -> Unit
) {
    val value: Boolean =
        remember(field.selectedValues) {
            // The checkbox counts as checked only when the value "1" is among the selected values;
            // unchecking sends an empty list, not "0".
            field.selectedValues.any { it == "1" }
        }
    CheckboxChooser(
        Modifier.padding(
            horizontal = 16.dp,
            vertical = 4.dp,
        ),
        label = field.label,
        checked = value
    ) {
        onValueChange.invoke(
            field.key,
            if (it) listOf("1") else emptyList()
        )
    }
}


@Composable
fun ChipField(
    field: ImmutableParameterField,
    explanationLabel: String? = null,
    bottomNote: String? = null,
    onExplanationClicked: (() -> Unit)? = null,
    onValueChange: (fieldKey: String, values: List<String>) -> Unit
) {
    val chipList = remember(field.allowedValues) { field.allowedValues.map { it.label to it.value.orEmpty() } }
    ChipChooser(
        modifier = Modifier.padding(vertical = 4.dp),
        label = field.label,
        items = chipList,
        singleSelection = !field.isMultiselect(),
        selectedValues = field.selectedValues,
        explanationLabel = explanationLabel,
        bottomNote = bottomNote,
        onExplanationClicked = onExplanationClicked,
        onValuesSelected = { onValueChange.invoke(field.key, it) }
    )
}

@Composable
fun MultiSelectField(
    field: ImmutableParameterField,
    onMultiSelectClick: (String) -> Unit,
    onFieldClear: (String) -> Unit
) {
    // Selected values with no matching allowed value are dropped from the summary, so unknown
    // values show nothing. An empty summary becomes null so the chooser shows its empty state.
    val value = remember(field.selectedValues) {
        field.selectedValues
            .mapNotNull { field.allowedValues.find { av -> av.value == it }?.label }
            .joinToString()
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OlxSelectionChooser(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 4.dp,
            ),
            label = field.label,
            displayValue = value.ifEmpty { null },
            hintValue = stringResource(com.norravia.ui.R.string.choose),
            onClick = { onMultiSelectClick.invoke(field.key) },
            onClearClick = { onFieldClear.invoke(field.key) }
        )
        WidgetDivider()
    }
}

@Composable
fun PriceEnumField(
    field: ImmutableParameterField,
    onValueChange: (fieldKey: String, value: List<String>) -> Unit
) {
    val price = stringResource(com.norravia.ui.R.string.price)
    val list = remember(field.allowedValues) {
        // The first radio entry has a null value, so selecting it sends an empty list through
        // listOfNotNull, which clears the enum choice.
        listOf(price to "") +
                field.allowedValues.map { it.label to it.value.orEmpty() }
    }
    RadioChooser(
        modifier = Modifier.semantics {
            fieldKey = field.key
        },
        items = list,
        selectedValue = field.selectedValues.firstOrNull(),
        onValueSelected = {
            onValueChange.invoke(field.key, listOfNotNull(it.ifEmpty { null }))
        }
    )
}

@Composable
fun PriceField(
    field: ImmutableParameterField,
    allFields: Map<String, ImmutableParameterField>,
    onValueChange: (fieldKey: String, values: List<String>) -> Unit,
    onRangeChange: (fieldKey: String, values: Pair<String, String>) -> Unit,
    onFieldFocus: (fieldKey: String?) -> Unit
) {
    // Only range-type price filters get the numeric range chooser; every other filter type renders
    // as a radio list.
    when (field.filterType) {
        ImmutableParameterField.FilterType.Range -> {
            // The float price range looks up its enum sibling by this fixed key; when that key is
            // absent, priceEnum is null and the range behaves as a plain price range.
            val priceEnum =
                allFields["filter_enum_price"]
            PriceFloatField(
                field,
                priceEnum,
                onRangeChange = onRangeChange,
                onFieldFocus = onFieldFocus
            )
        }

        else -> {
            PriceEnumField(
                field = field,
                onValueChange = onValueChange
            )
        }
    }
}

@Composable
fun PriceFloatField(
    field: ImmutableParameterField,
    priceEnum: ImmutableParameterField?,
    onRangeChange: (fieldKey: String, values: Pair<String, String>) -> Unit,
    onFieldFocus: (fieldKey: String?) -> Unit
) {
    // A selected value in the price enum field (for example a non-numeric price option) means the
    // numeric range is not prefilled.
    val isOldLabel = priceEnum?.selectedValues?.isNotEmpty() ?: false
    RangeChooser(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .semantics {
                fieldKey = field.key
            },
        label = field.label,
        value = if (!isOldLabel) {
            field.fromValue to field.toValue
        } else null,
        valueConstraints = rememberRangeValueConstraints(field = field),
        sliderEnabled = false,
        onRangeChanged = {
            onRangeChange.invoke(field.key, it.first.orEmpty() to it.second.orEmpty())
        },
        onRangeInputClicked = {
            onFieldFocus.invoke(field.key)
        },
        showDivider = priceEnum == null
    )
}

@Composable
fun RangeField(
    field: ImmutableParameterField,
    onRangeChange: (fieldKey: String, values: Pair<String, String>) -> Unit,
    onFieldFocus: (fieldKey: String?) -> Unit
) {
    RangeChooser(
        modifier = Modifier.padding(
            vertical = 4.dp,
        ),
        label = "${field.label}${field.unit?.let { " ($it)" } ?: ""}",
        value = field.fromValue to field.toValue,
        valueConstraints = rememberRangeValueConstraints(field = field),
        sliderEnabled = remember(field.key) { field.key in RANGE_SLIDER_FIELDS },
        onRangeChanged = {
            onRangeChange.invoke(field.key, it.first.orEmpty() to it.second.orEmpty())
        },
        onRangeInputClicked = {
            onFieldFocus.invoke(field.key)
        }
    )
}

@Composable
private fun rememberRangeValueConstraints(field: ImmutableParameterField): IntRange {
    val ranges = field.ranges
    // Keyed on ranges only: the result is recomputed when the ranges list changes, not when other
    // field data changes. The first entry is the lower bound and the last the upper; an empty or
    // null list, or an entry that does not parse as an Int, falls back per side, so ["abc", "500"]
    // gives 0..500.
    return remember(ranges) {
        val min = ranges
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull()
            ?.toIntOrNull() ?: DEFAULT_RANGE_MIN
        val max = ranges
            ?.takeIf { it.isNotEmpty() }
            ?.lastOrNull()
            ?.toIntOrNull() ?: DEFAULT_RANGE_MAX
        min..max
    }
}
