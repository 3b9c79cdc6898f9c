/*
 * Builds four search-parameter fields, each as a Pair whose first element repeats the field's key.
 * These are gathered into two Triples, each holding a query text, the number 3 and a parameter
 * map. The maps are built with hashMapOf, so each Pair's first element becomes the map key, and
 * iteration order is not guaranteed to follow the order of the arguments. Both Triples hold the
 * same field instances.
 */
package com.syletia.jobs.homepage.impl.utils.mocks.homepage.data

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.ParameterType
import com.norravia.common.parameter.StringApiParameterField
import com.norravia.common.parameter.ValueApiParameterField

object RecentSearchParamsMocks {

    val searchParamDistance: Pair<String, ValueApiParameterField> = "distance" to ValueApiParameterField(
        key = "distance",
        type = ParameterType.INPUT,
        defaultValues = listOf("0")
    )

    val searchParamCategoryId: Pair<String, CategoryApiParameterField> = "category_id" to CategoryApiParameterField(
        key = "category_id",
        type = ParameterType.INPUT,
        id = "12"
    )

    val searchParamCityId: Pair<String, StringApiParameterField> = "city_id" to StringApiParameterField(
        key = "city_id",
        type = ParameterType.INPUT,
        value = "10",
        fullValue = "Warszawa, Sluzewiec"
    )

    val searchParamDistrictId: Pair<String, StringApiParameterField> = "district_id" to StringApiParameterField(
        key = "district_id",
        type = ParameterType.INPUT,
        value = "100"
    )

    /**
     * Declared after the four Pairs because an object's properties initialize from top to bottom.
     * This map holds all four fields.
     */
    val searchParamsDriver: Triple<String, Int, Map<String, ApiParameterField>> = Triple(
        first = "kierowca",
        second = 3,
        third = hashMapOf(searchParamDistance, searchParamCityId, searchParamCategoryId, searchParamDistrictId)
    )

    /**
     * Holds the same fields minus district_id, so the two maps differ only in that one entry and
     * in their query text.
     */
    val searchParamsAnalytic: Triple<String, Int, Map<String, ApiParameterField>> = Triple(
        first = "analityk",
        second = 3,
        third = hashMapOf(searchParamDistance, searchParamCityId, searchParamCategoryId)
    )
}
