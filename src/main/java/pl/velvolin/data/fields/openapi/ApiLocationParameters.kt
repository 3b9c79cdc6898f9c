/*
 * Groups the city, district, region and distance fields into one Serializable value. Any of the
 * four may be null, and isValid checks whether all four are set.
 */
package pl.velvolin.data.fields.openapi

import com.norravia.common.parameter.ApiParameterField
import java.io.Serializable

class ApiLocationParameters(val cityField: ApiParameterField?,
                            val districtField: ApiParameterField?,
                            val regionField: ApiParameterField?,
                            val distanceField: ApiParameterField?) : Serializable {

    /**
     * @return true if fields are all non-null
     */
    val isValid: Boolean
        get() = cityField != null && districtField != null
                && regionField != null && distanceField != null

    companion object {
        /**
         * A fixed serialVersionUID makes Java serialization check this value instead of one
         * computed from the class shape.
         */
        private const val serialVersionUID: Long = 777952397292828550L
    }
}
