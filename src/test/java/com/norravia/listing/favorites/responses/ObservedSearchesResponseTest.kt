/*
 * Decodes sample server JSON with ObservedSearchesResponse's serializer and checks the model that
 * mapToModel builds from it. The first case covers a full row and a page with a next link; the
 * second covers a seller's search, a place given only by region, and a last page.
 */
package com.norravia.listing.favorites.responses

import com.norravia.listing.favorites.search.label
import com.norravia.listing.favorites.search.params
import com.norravia.listing.favorites.search.userId
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The saved searches as the server lists them, turned into the models the favourites tab shows.
 */
class ObservedSearchesResponseTest {

    /**
     * Fields the response classes do not declare are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun parse(body: String) = json.decodeFromString(ObservedSearchesResponse.serializer(), body).mapToModel()

    @Test
    fun `a page of searches keeps its rows, total and next link, and a row shows its query, parameters and place`() {
        val model = parse(
            """
            {"data":[{"id":"7","alarm":true,"found_new":3,"last_seen_id":120,
              "parameters":[
                {"label":"Query","name":"query","value":{"query":"bike"},"value_label":"bike"},
                {"label":"Category","name":"category_id","value":{"category_id":"5"},"value_label":"Sport"},
                {"label":"Price","name":"filter_float_price","value":{"filter_float_price:from":"10","filter_float_price:to":"200"},"value_label":"10 - 200"},
                {"label":"City","name":"city_id","value":{"city_id":"17"},"value_label":"Warsaw"},
                {"label":"District","name":"district_id","value":{"district_id":"3"},"value_label":"Mokotow"}]}],
             "metadata":{"total_elements":12},
             "links":{"self":{"href":"/s?page=1"},"next":{"href":"/s?page=2"}}}
            """
        )
        assertEquals(12, model.totalCount)
        assertEquals("/s?page=2", model.nextPage)
        val search = model.data.single()
        assertEquals("7", search.id)
        assertEquals(3, search.foundNew)
        assertEquals(120, search.lastSeenId)
        // The query parameter's value becomes the label, and it does not appear in params below.
        assertEquals("bike", search.label)
        // params maps each remaining parameter's label to its value_label, so the price range is
        // 10 - 200 rather than its separate from and to values.
        assertEquals(
            mapOf("Category" to "Sport", "Price" to "10 - 200", "City" to "Warsaw", "District" to "Mokotow"),
            search.params
        )
        // category and city come from the parameters' values, not from their value labels.
        assertEquals("5", search.category)
        assertEquals("17", search.city)
        // The place label joins the city's and the district's value labels with a comma and a
        // space.
        assertEquals("Warsaw, Mokotow", search.locationLabel)
        // With no user_id parameter the search has no seller id.
        assertNull(search.userId)
    }

    @Test
    fun `a seller's search is labelled with the seller, and a last page has no next link`() {
        val model = parse(
            """
            {"data":[{"id":"8","parameters":[
                {"label":"Seller","name":"user_id","value":{"user_id":"42"},"value_label":"Anna"},
                {"name":"region_id","value":{"region_id":"2"},"value_label":"Mazowieckie"}],
              "search_labels":{"subdomain":"anna-shop"}}],
             "links":{"self":{"href":"/s?page=3"}}}
            """
        )
        // Links without a next entry give a null nextPage.
        assertNull(model.nextPage)
        val search = model.data.single()
        // A user_id parameter yields a label of its label, a colon and the seller's value_label.
        assertEquals("Seller: Anna", search.label)
        assertEquals("42", search.userId)
        // With only a region, the place label is that region's value_label alone; this parameter
        // has no label field and still decodes.
        assertEquals("Mazowieckie", search.locationLabel)
        assertEquals("anna-shop", search.searchLabels?.subdomain)
    }
}
