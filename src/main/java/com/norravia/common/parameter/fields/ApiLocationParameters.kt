/*
 * Bundles four optional location fields into a Java-serializable value and checks whether all of
 * them are present.
 */
package com.norravia.common.parameter.fields

import com.norravia.common.parameter.ApiParameterField
import java.io.Serializable

data class ApiLocationParameters(
    val cityField: ApiParameterField?,
    val districtField: ApiParameterField?,
    val regionField: ApiParameterField?,
    val distanceField: ApiParameterField?
) : Serializable {
    /**
     * Returns false as soon as any one of the four fields is null.
     */
    fun isValid(): Boolean = cityField != null && districtField != null && regionField != null && distanceField != null

    companion object {
        private const val serialVersionUID: Long = 777952397292828550L
    }
}
