/*
 * Checks SortValueParamMapping in both directions between the sort values the service uses and
 * those the search fields hold: salary and price gain the field prefix and lose it again, while
 * other values pass through.
 */
package com.norravia.homefeed.lastsearch

import org.junit.Assert.assertEquals
import org.junit.Test

class SortValueParamMappingTest {

    private val mapping = SortValueParamMapping()

    @Test
    fun `salary and price sorts map between the service's and the search field's names`() {
        assertEquals("filter_float_salary_to:desc", mapping.dtoValueToFieldValue("salary:desc"))
        assertEquals("filter_float_price:asc", mapping.dtoValueToFieldValue("price:asc"))
        assertEquals("salary:desc", mapping.fieldValueToDtoValue("filter_float_salary_to:desc"))
        assertEquals("price:asc", mapping.fieldValueToDtoValue("filter_float_price:asc"))
    }

    @Test
    fun `other sorts pass unchanged`() {
        assertEquals("created_at:desc", mapping.dtoValueToFieldValue("created_at:desc"))
        // filter_float_price_to is not a mapped field name, so it is returned as given even though
        // it resembles the price field.
        assertEquals("filter_float_price_to:asc", mapping.fieldValueToDtoValue("filter_float_price_to:asc"))
    }
}
