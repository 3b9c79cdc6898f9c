/*
 * Calls FriendlyLinksResolverUseCase with a lambda as its endpoint; the lambda records what it is
 * sent, and the test checks the Result the use case returns.
 */
package com.norravia.category.friendlylinks

import com.norravia.common.category.friendlylinks.FriendlyLinksResponse
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendlyLinksResolverUseCaseTest {

    @Test
    fun `link path and query go to the endpoint and arrays resolve to their first value`() = runBlocking {
        var sentPath: String? = null
        var sentFilters: Map<String, String?>? = null
        val useCase = FriendlyLinksResolverUseCase { path, filters ->
            sentPath = path
            sentFilters = filters
            FriendlyLinksResponse(data = Json.parseToJsonElement("""{"category_id":["25","26"],"q":"bike"}""").jsonObject)
        }

        // The path after /d/, sport/bikes/, goes out as "sport,bikes,", and the query q=bike goes
        // out as the filters.
        val result = useCase("https://www.example.com/d/sport/bikes/?q=bike").getOrThrow()

        assertEquals("sport,bikes,", sentPath)
        assertEquals(mapOf("q" to "bike"), sentFilters)
        // The array ["25","26"] resolves to "25", and plain values pass through.
        assertEquals(mapOf("category_id" to "25", "q" to "bike"), result.params)
    }

    @Test
    fun `endpoint failure becomes a failed result`() = runBlocking {
        // error() throws; the use case must turn that into a failed Result rather than throw.
        val useCase = FriendlyLinksResolverUseCase { _, _ -> error("offline") }

        assertTrue(useCase("https://www.example.com/d/sport/").isFailure)
    }
}
