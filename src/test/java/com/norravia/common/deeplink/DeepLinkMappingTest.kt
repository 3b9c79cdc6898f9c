/*
 * Checks that a deep-link response decodes and maps to its domain form, where nested search keys
 * are renamed and list values are joined, and that Credentials recognise JWT-shaped tokens.
 */
package com.norravia.common.deeplink

import com.norravia.common.auth.Credentials
import com.norravia.common.deeplink.model.DeepLinkingDataResponse
import com.norravia.common.deeplink.model.mapToDomain
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinkMappingTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun `a deep link's search is flattened with the search names of its keys`() {
        val data = json.decodeFromString(
            DeepLinkingDataResponse.serializer(),
            """{"type":"search","ad_id":"9","params":{"city":"17871","category":"84",
                "params":{"q":"bike","order":"created_at:desc","search":{"private_business":"private","filter_enum_state":["new","used"]}}}}"""
        ).mapToDomain()

        assertEquals("9", data.adId)
        assertEquals("17871", data.params!!.city)
        // In the expected map q becomes query, order becomes sort_by and private_business becomes
        // owner_type, while the list ["new","used"] is joined with a semicolon into "new;used".
        assertEquals(
            mapOf("query" to "bike", "sort_by" to "created_at:desc", "owner_type" to "private", "filter_enum_state" to "new;used"),
            data.params!!.observedSearchParameters
        )
    }

    @Test
    fun `a link without search parameters keeps them absent`() {
        val data = DeepLinkingDataResponse(type = "ad").mapToDomain()

        assertNull(data.params)
        assertEquals("ad", data.type)
    }

    @Test
    fun `tokens in JWT form are told apart from legacy ones`() {
        // "a.b.c" has three dot-separated parts and counts as JWT; the refresh token has no dots
        // and does not.
        val credentials = Credentials("a.b.c", "0123456789abcdef")

        assertTrue(credentials.isJwtAccessToken)
        assertFalse(credentials.isJwtRefreshToken)
        assertEquals("Bearer a.b.c", credentials.authorizationHeader)
        // Empty credentials give no header at all.
        assertNull(Credentials().authorizationHeader)
    }
}
