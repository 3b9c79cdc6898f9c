/*
 * Defines shared parameter key names and, for each key, a Pair whose first element repeats the
 * field's key, so the Pairs drop straight into mapOf or hashMapOf. The location keys come in a
 * filled variant and an empty variant. defaultSearchParams combines the query, the empty location
 * fields, distance and category into one map. Unlike RecentSearchParamsMocks, these fields set no
 * ParameterType.
 */
package com.syletia.jobs.homepage.impl.utils.mocks.homepage.data

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.StringApiParameterField
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel

object SearchParamsMocks {
    /**
     * Public, so callers can look up entries in defaultSearchParams by the same strings that built
     * them.
     */
    const val SEARCH_PARAM_QUERY = "query"
    const val SEARCH_PARAM_CITY_ID = "city_id"
    const val SEARCH_PARAM_DISTRICT_ID = "district_id"
    const val SEARCH_PARAM_REGION_ID = "region_id"
    const val SEARCH_PARAM_CATEGORY_ID = "category_id"
    const val SEARCH_PARAM_DISTANCE = "distance"

    val query: Pair<String, StringApiParameterField> = SEARCH_PARAM_QUERY to StringApiParameterField(
        key = SEARCH_PARAM_QUERY,
        placeholder = "Search…"
    )

    val cityId: Pair<String, StringApiParameterField> = SEARCH_PARAM_CITY_ID to StringApiParameterField(
        key = SEARCH_PARAM_CITY_ID,
        value = "10",
        fullValue = "Warszawa, Sluzewiec"
    )
    /**
     * The empty variant sets only the key, leaving value and fullValue at whatever the field's
     * constructor defaults to.
     */
    val cityIdEmpty: Pair<String, StringApiParameterField> = SEARCH_PARAM_CITY_ID to StringApiParameterField(
        key = SEARCH_PARAM_CITY_ID
    )

    val districtId: Pair<String, StringApiParameterField> = SEARCH_PARAM_DISTRICT_ID to StringApiParameterField(
        key = SEARCH_PARAM_DISTRICT_ID,
        value = "100"
    )
    val districtIdEmpty: Pair<String, StringApiParameterField> = SEARCH_PARAM_DISTRICT_ID to StringApiParameterField(
        key = SEARCH_PARAM_DISTRICT_ID
    )

    val regionId: Pair<String, StringApiParameterField> = SEARCH_PARAM_REGION_ID to StringApiParameterField(
        key = SEARCH_PARAM_REGION_ID,
        value = "3"
    )
    val regionIdEmpty: Pair<String, StringApiParameterField> = SEARCH_PARAM_REGION_ID to StringApiParameterField(
        key = SEARCH_PARAM_REGION_ID
    )

    /**
     * Offers three ValueModel choices with values "0", "10" and "20", each with its own title.
     * defaultValues is a separate one-element list and is not drawn from those choices.
     */
    val distance: Pair<String, ValueApiParameterField> = SEARCH_PARAM_DISTANCE to ValueApiParameterField(
        key = SEARCH_PARAM_DISTANCE,
        title = "Choose distance",
        values = arrayListOf(
            ValueModel(
                value = "0",
                title = "+0 km"
            ),
            ValueModel(
                value = "10",
                title = "+10 km"
            ),
            ValueModel(
                value = "20",
                title = "+20 km"
            )
        ),
        defaultValues = arrayListOf("5")
    )

    val categoryId: Pair<String, CategoryApiParameterField> = SEARCH_PARAM_CATEGORY_ID to CategoryApiParameterField(
        key = SEARCH_PARAM_CATEGORY_ID,
        id = "4",
        path = "Praca"
    )
    /**
     * Uses the same key and the same "4"/"Praca" data as categoryId, but builds it as a
     * StringApiParameterField, holding them in value and fullValue instead of id and path. Code
     * that expects the category entry to be a CategoryApiParameterField gets a different type
     * here.
     */
    val categoryIdIncorrectType: Pair<String, StringApiParameterField> = SEARCH_PARAM_CATEGORY_ID to StringApiParameterField(
        key = SEARCH_PARAM_CATEGORY_ID,
        value = "4",
        fullValue = "Praca"
    )

    /**
     * mapOf keeps insertion order. Every key here is distinct, so no pair overwrites another.
     * Adding categoryIdIncorrectType after categoryId would replace it, because a later pair wins
     * on a shared key.
     */
    val defaultSearchParams: Map<String, ApiParameterField> = mapOf(
        query,
        cityIdEmpty,
        districtIdEmpty,
        regionIdEmpty,
        distance,
        categoryId
    )
}
