/*
 * Converts sort values between two string forms, such as "salary:asc" and
 * "filter_float_salary_to:asc" (and the price equivalents), while keeping the sort direction. Each
 * conversion tries the salary pattern first, then the price pattern, and returns the input
 * unchanged when neither matches. The patterns are built lazily from the prefix constants.
 */
package com.norravia.homefeed.lastsearch

import javax.inject.Inject
import kotlin.text.Regex

class SortValueParamMapping @Inject constructor() {

    /**
     * Returns null unless the whole value matches, which lets callers fall through to the next
     * pattern; otherwise it joins the new prefix, ":" and the captured direction.
     */
    private fun matchAndCreateValueWithSortDirection(
        valueRegex: Regex, newPrefix: String, value: String
    ): String? =
        valueRegex.find(value)?.groupValues?.get(SORTING_DIRECTION_GROUP_INDEX)?.let { sortingDirection ->
            newPrefix + SORT_BY_VALUE_SEPARATOR + sortingDirection
        }

    /**
     * Example: "price:desc" fails the salary pattern and matches the price one, giving
     * "filter_float_price:desc", while "price:up" comes back unchanged.
     */
    fun dtoValueToFieldValue(value: String): String =
        matchAndCreateValueWithSortDirection(SORT_BY_SALARY_DTO_REGEX, SORT_BY_SALARY_FIELD_PREFIX, value)
            ?: run {
                matchAndCreateValueWithSortDirection(SORT_BY_PRICE_DTO_REGEX, SORT_BY_PRICE_FIELD_PREFIX, value)
            } ?: value

    /**
     * Example: "filter_float_salary_to:asc" becomes "salary:asc".
     */
    fun fieldValueToDtoValue(value: String): String =
        matchAndCreateValueWithSortDirection(SORT_BY_SALARY_FIELD_REGEX, SORT_BY_SALARY_DTO_PREFIX, value)
            ?: run {
                matchAndCreateValueWithSortDirection(SORT_BY_PRICE_FIELD_REGEX, SORT_BY_PRICE_DTO_PREFIX, value)
            } ?: value

    companion object {
        /**
         * Group 1 is the (asc|desc) capture from createSortByRegex.
         */
        private const val SORTING_DIRECTION_GROUP_INDEX = 1
        private const val SORT_BY_VALUE_SEPARATOR = ":"

        private const val SORT_BY_SALARY_DTO_PREFIX = "salary"
        private val SORT_BY_SALARY_DTO_REGEX: Regex by lazy {
            createSortByRegex(SORT_BY_SALARY_DTO_PREFIX)
        }

        private const val SORT_BY_PRICE_DTO_PREFIX = "price"
        private val SORT_BY_PRICE_DTO_REGEX: Regex by lazy {
            createSortByRegex(SORT_BY_PRICE_DTO_PREFIX)
        }

        private const val SORT_BY_SALARY_FIELD_PREFIX = "filter_float_salary_to"
        private val SORT_BY_SALARY_FIELD_REGEX: Regex by lazy {
            createSortByRegex(SORT_BY_SALARY_FIELD_PREFIX)
        }

        private const val SORT_BY_PRICE_FIELD_PREFIX = "filter_float_price"
        private val SORT_BY_PRICE_FIELD_REGEX: Regex by lazy {
            createSortByRegex(SORT_BY_PRICE_FIELD_PREFIX)
        }

        /**
         * Construct a regex which will match:
         * * sortingField:desc
         * * sortingField:asc
         * and group the value after colon (:)
         */
        fun createSortByRegex(sortingField: String): Regex = Regex("^$sortingField:(asc|desc)$")

    }
}
