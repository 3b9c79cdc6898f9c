/*
 * Ensures the API parameter fields include a sort_by entry by adding one with an empty value when
 * it is absent. An existing sort_by entry is left unchanged.
 */
package com.norravia.listing.usecase

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ValueApiParameterField
import javax.inject.Inject

class SortingParamModifier @Inject constructor(
) : ParamFieldsModifier {

    override fun apply(fields: MutableMap<String, ApiParameterField>) {
        if (!fields.containsKey("sort_by")) {
            fields["sort_by"] = ValueApiParameterField(
                key = "sort_by",
            ).apply {
                value = ""
            }
        }
    }
}
