package com.norravia.common.parameter.immutable

import androidx.compose.runtime.Immutable
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ParameterType
import com.norravia.common.parameter.ValueModel

/**
 * A read-only snapshot of an [ApiParameterField] for Compose screens: one class for every filter
 * type, where [filterType] tells which of the value parts (value, selectedValues, from/to) applies.
 */
@Immutable
data class ImmutableParameterField(
    val key: String,
    val filterType: FilterType,
    val type: ParameterType = ParameterType.INPUT,
    val label: String = "",
    val scopeType: ApiParameterField.ScopeType? = null,
    val unit: String? = null,
    val order: Int = 0,
    val visible: Boolean = true,
    val global: Boolean = true,
    val defaultValue: String? = null,
    val value: String? = null,
    val displayValue: String? = null,
    val allowedValues: List<ValueModel> = emptyList(),
    val selectedValues: List<String> = emptyList(),
    val ranges: List<String>? = null,
    val fromValue: String? = null,
    val toValue: String? = null,
    val parentsList: List<Pair<String, String>> = emptyList(),
) {
    /** The [ApiParameterField] subtype the field stands for. */
    enum class FilterType { String, Category, Range, Value }

    /** How the filters screen draws the field. */
    enum class ComposableFieldType { Price, Range, Checkbox, Chip, MultiSelect }
}
