/*
 * Decodes a small API ad-list JSON with AdListModel's generated serializer. It checks that nested
 * and reshaped values land on the model: the ad's fields, the parsed creation time, the total
 * count, the campaign sources per ad and the next page link.
 */
package com.norravia.listing.mappers

import com.norravia.listing.AdListModel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdListModelSerializerTest {

    /**
     * Keys the model does not declare are skipped, not treated as errors.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun `an ad list of the API decodes into ads, totals, campaign sources and the next page`() {
        val model = json.decodeFromString(
            AdListModel.serializer(),
            """
            {"data": [{"id": "7", "url": "https://www.example.com/ad/7", "title": "Bike",
                       "created_time": "2024-05-01T10:15:00+02:00",
                       "location": {"city": {"id": 3, "name": "Warsaw"}},
                       "user": {"id": "u1", "is_online": true}}],
             "metadata": {"total_elements": 120, "campaign_source": {"hp|promoted": ["7"]}},
             "links": {"next": {"href": "https://api.example/offers?page=2"}}}
            """.trimIndent()
        )
        val ad = model.data!!.single()
        assertEquals("Bike", ad.title)
        assertEquals("Warsaw", ad.location.getLocationName())
        assertEquals("u1", ad.user.id)
        // Compared as epoch milliseconds, so the +02:00 offset must be applied: 10:15 local is
        // 08:15 UTC.
        assertEquals(1714551300000L, ad.createdTime!!.time)
        assertEquals(120, model.totalElements)
        // The JSON maps a source to a list of ad ids, and the model holds the inverse: ad id to
        // source.
        assertEquals(mapOf("7" to "hp|promoted"), model.campaignSources)
        // nextPage is taken from links.next.href.
        assertEquals("https://api.example/offers?page=2", model.nextPage)
    }
}
