/*
 * Builds a one-entry parameter map for a user id and tells whether a parameter field concerns
 * location, judging only by its key.
 */
package pl.velvolin.data.fields

import com.norravia.common.parameter.ApiParameterField

object ParamFieldUtils {

    /**
     * Generate user paramsMap with user_id
     */
    fun generateUserIdParametersMap(userId: String): HashMap<String, ApiParameterField> =
        ApiParameterField("user_id", "user_id", "").apply {
            value = userId
        }.let { idField ->
            hashMapOf("user_id" to idField)
        }

    fun isLocationParameter(field: ApiParameterField) : Boolean {
        val key = field.key
        // Only these five exact keys count as location parameters, so any other key gives false.
        return "region_id" == key || "subregion_id" == key || "city_id" == key || "district_id" == key || "distance" == key
    }
}
