/*
 * Checks that Rating's serializer picks the body entry named "rating" and skips the others. From
 * that entry it maps the score, the range max and the buckets. An unknown label or bucket name
 * becomes RatingLevel.None, and a null bucket max stays null. A body without that entry throws
 * NoSuchElementException.
 */
package com.norravia.sellerreputation.ratings

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class RatingSerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun `the rating score of the response gives the rating, unknown labels count as no level`() {
        val body = """{"body":[
            {"name":"other","data":{"label":"x","score":1.0,"range":{"min":0,"max":2}},"bucketSpec":[]},
            {"name":"rating","data":{"label":"none","score":4.5,"range":{"min":0,"max":5}},
             "bucketSpec":[{"bucketName":"unknown","range":{"min":0,"max":null}}]}]}"""

        assertEquals(
            Rating(RatingLevel.None, 4.5f, 5f, listOf(RatingBucket(0f, null, RatingLevel.None))),
            json.decodeFromString(Rating.serializer(), body)
        )
    }

    @Test(expected = NoSuchElementException::class)
    fun `a response without a rating score fails to decode`() {
        json.decodeFromString(Rating.serializer(), """{"body":[]}""")
    }
}
