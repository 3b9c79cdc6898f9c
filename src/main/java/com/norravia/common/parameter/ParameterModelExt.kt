package com.norravia.common.parameter

/**
 * A value field under [key] built from this definition: its label, type, unit, scope, default and
 * values, with [selectedValue] selected.
 */
fun ParameterModel.toValueParameter(key: String, selectedValue: List<String>): ValueApiParameterField =
    ValueApiParameterField(
        key = key,
        type = type,
        label = searchLabel,
        scopeType = ApiParameterField.ScopeType.withValue(scope),
        unit = unit,
        defaultValue = defaultValue,
        allowedValues = values,
        selectedValues = selectedValue
    )
