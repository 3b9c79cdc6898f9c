/*
 * Checks how the posting API's answer becomes the form's ad data. toAdding turns the JSON params
 * into value maps by key, and getApolloImages reads the apolloImages entries in order, taking a
 * matching photo's link or building one through the provider.
 */
package pl.velvolin.data.adding

import com.syletia.olx.posting.PostingDataProvider
import com.syletia.posting.models.i2.adding.Adding.Data
import com.syletia.posting.models.i2.adding.Adding as AddingResponse
import io.mockk.every
import io.mockk.mockk
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The edited ad's data as the posting form reads it: each parameter's values by their keys, and its photos in
 * their order, those without a link linked on the image server.
 */
class AddingTest {

    @Test
    fun `the posting API's answer gives the form its parameters' values and its photos with links`() {
        val answer = AddingResponse(
            addingData = Data(
                photos = listOf(Data.AdPhoto(800, 600, link = "https://img/a1", id = "a1", filename = "a1.jpg")),
                apolloImages = "a1,90,800,600 b2,0,640,480",
                params = Json.decodeFromString<JsonObject>(
                    """{"state": "used", "features": ["abs", "esp"], "price": {"price": "100", "currency": "PLN"}}"""
                ),
            ),
        )
        val provider = mockk<PostingDataProvider> {
            every { apolloImageUrl(any(), any(), any()) } answers { "https://apollo/${firstArg<String>()}/${secondArg<Int>()}x${thirdArg<Int>()}" }
        }

        val data = answer.toAdding().addingData!!
        // A plain value goes under the empty key, array items under their indexes, and object
        // fields under their own keys.
        assertEquals(
            mapOf("state" to mapOf("" to "used"), "features" to mapOf("0" to "abs", "1" to "esp"),
                "price" to mapOf("price" to "100", "currency" to "PLN")),
            data.params!!.params
        )
        val images = data.getApolloImages(provider)
        assertEquals(listOf("https://img/a1", "https://apollo/b2/640x480"), images.map { it.link })
        // Each rotation is the second field of its space-separated entry: 90 for a1, 0 for b2.
        assertEquals(listOf(90, 0), images.map { it.rotation })
        // a1 keeps its photo's filename, while b2 has no photo and takes its id.
        assertEquals(listOf("a1.jpg", "b2"), images.map { it.filename })
    }
}
