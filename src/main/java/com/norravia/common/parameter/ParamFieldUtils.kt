/*
 * Builds a one-entry map holding an input string field "user_id" set to the given id, and
 * classifies fields as location parameters.
 */
package com.norravia.common.parameter

object ParamFieldUtils {
    fun generateUserIdParametersMap(userId: String): HashMap<String, ApiParameterField> {
        val userIdParameterField = StringApiParameterField(
            "user_id",
            ParameterType.INPUT,
            "user_id",
        )
        userIdParameterField.value = userId
        val map = HashMap<String, ApiParameterField>()
        map["user_id"] = userIdParameterField
        return map
    }

    fun isLocationParameter(parameterField: ApiParameterField): Boolean {
        val key = parameterField.key
        // Matching is by key alone, so any field type counts, including "distance".
        return "region_id" == key ||
            "subregion_id" == key ||
            "city_id" == key ||
            "district_id" == key ||
            "distance" == key
    }
}
