package com.norravia.listing.usecase

import com.norravia.common.parameter.ApiParameterField

/** Changes a search's parameter fields before they are sent. */
interface ParamFieldsModifier {
    fun apply(fields: MutableMap<String, ApiParameterField>)
}
