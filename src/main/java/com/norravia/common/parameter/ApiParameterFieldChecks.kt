package com.norravia.common.parameter

/**
 * Checkbox lists, and select fields other than sort, owner type, scope and currency, take several
 * values.
 */
fun isMultiselect(field: ApiParameterField): Boolean =
    ParameterType.CHECKBOXES == field.type ||
        (ParameterType.SELECT == field.type &&
            field.key != "sort_by" && field.key != "owner_type" && field.key != "scope" && field.key != "currency")

fun ApiParameterField.isCurrency(): Boolean = key == "currency"

fun ApiParameterField.isPriceViewType(): Boolean =
    type.viewType == ParameterType.ParameterTypeViewType.VIEW_TYPE_PRICE
