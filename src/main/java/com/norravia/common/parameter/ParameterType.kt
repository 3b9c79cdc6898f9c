/*
 * Ties each parameter kind to one of three view types; serialization goes through
 * ParameterTypeSerializer.
 */
package com.norravia.common.parameter

import kotlinx.serialization.Serializable

@Serializable(with = ParameterTypeSerializer::class)
enum class ParameterType(val viewType: ParameterTypeViewType) {
    PRICE(ParameterTypeViewType.VIEW_TYPE_PRICE),
    SELECT(ParameterTypeViewType.VIEW_TYPE_VALUE),
    INPUT(ParameterTypeViewType.VIEW_TYPE_RANGE),
    CHECKBOX(ParameterTypeViewType.VIEW_TYPE_VALUE),
    CHECKBOXES(ParameterTypeViewType.VIEW_TYPE_VALUE),
    SALARY(ParameterTypeViewType.VIEW_TYPE_RANGE);

    /**
     * Several kinds share a view type: SELECT and both checkbox kinds use VALUE, while INPUT and
     * SALARY use RANGE.
     */
    enum class ParameterTypeViewType {
        VIEW_TYPE_RANGE,
        VIEW_TYPE_VALUE,
        VIEW_TYPE_PRICE,
    }
}
