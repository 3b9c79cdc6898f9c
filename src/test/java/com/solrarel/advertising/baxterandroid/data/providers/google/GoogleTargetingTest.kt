/*
 * Checks the Google Ad Manager helpers in three areas. Targeting rules become custom targeting on
 * a PublisherAdRequest. The ad unit path is built from the account id and a slot's path pattern.
 * Configured size names map to AdSize values. The tests run under Robolectric so that Android
 * classes such as android.util.Base64 work on the JVM.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google

import android.util.Base64
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig
import com.solrarel.advertising.baxterandroid.data.config.TargetingObject
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleTargetingTest {

    /**
     * getFinalTargetMap is applied to a fresh builder, and the built request's custom targeting is
     * returned so the tests can read back what the rules produced.
     */
    private fun targetingOf(targeting: List<TargetingObject>, params: Map<String, String>) =
        PublisherAdRequest.Builder().apply { getFinalTargetMap(targeting, params) }.build().customTargeting

    @Test
    fun `targeting rules turn the page params into Ad Manager keys`() {
        val targeting = targetingOf(
            listOf(
                TargetingObject("brand", "static", "olx"),
                TargetingObject("colors", "static", "red,blue"),
                TargetingObject("cat id", "param", "category"),
                TargetingObject("region", "param", "region"),
                TargetingObject("price", "range", "price"),
                TargetingObject("q", "encodeUri", ""),
                TargetingObject("brand", "block", ""),
            ),
            mapOf("category" to "cars (new)", "price" to "3-5", "q" to "a b&c")
        )

        // blocked keys go, missing params add nothing, keys get "_" for specials and values lose them
        assertEquals(setOf("colors", "cat_id", "price", "q"), targeting.keySet())
        // The param rule copies the category; its key "cat id" became "cat_id" and the value lost
        // its parentheses.
        assertEquals("cars new", targeting.get("cat_id").toString())
        // A static value containing commas is split into separate values.
        assertEquals(listOf("red", "blue"), targeting.get("colors").asList())
        // The range value "3-5" expands to each integer from 3 to 5.
        assertEquals(listOf("3", "4", "5"), targeting.get("price").asList())
        // a space is encoded as "%20", which value sanitizing keeps, so the words stay apart
        assertEquals("a%20b%26c", targeting.get("q").toString())
    }

    private fun Any?.asList(): List<String> = when (this) {
        is List<*> -> map { it.toString() }
        else -> toString().split(",")
    }

    @Test
    fun `the ad unit path and sizes come from the slot's settings`() {
        val config = Json { ignoreUnknownKeys = true }.decodeFromString(
            AdvertisingConfig.serializer(),
            """
            {
              "providers": {"googleads": {"settings": {"accountId": "1234"}}},
              "containers": {"listing": [{"id": "top", "slots": ["s"]}]},
              "slots": {"providerSettings": {"googleads": {"path": {"listing#top#s": {"map": [{"pattern": "app/{category}/top"}]}}}}}
            }
            """
        )

        // The pattern "app/{category}/top" is filled from the params and prefixed with "/" and the
        // account id 1234.
        assertEquals("/1234/app/cars/top", constructDfpPath(config, "listing", "top", mapOf("category" to "cars")))
        // A container with no configured path yields the account id followed by the text "null".
        assertEquals("/1234/null", constructDfpPath(config, "listing", "bottom", emptyMap()))
        // Known names map, in order, to AdSize constants, and NATIVE is left out.
        assertArrayEquals(arrayOf(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID), getAdSizesForGoogle(listOf("MEDIUM_RECTANGLE", "NATIVE", "FLUID")))
        // no known size: every size is allowed
        assertEquals(6, getAdSizesForGoogle(listOf("NATIVE")).size)
    }

    @Test
    fun `a base64 targeting value reaches Ad Manager whole and decodable`() {
        // The base64 rule takes its value from the "u" page param.
        val targeting = targetingOf(listOf(TargetingObject("u", "base64", "")), mapOf("u" to "~~~~"))

        // "~~~~" is "fn5+fg==" in plain base64, whose "+" and "=" value sanitizing would strip
        assertEquals("fn5-fg", targeting.get("u").toString())
        // Decoding with the URL_SAFE flag restores "~~~~", so the unpadded URL-safe form still
        // carries the full value.
        assertEquals("~~~~", String(Base64.decode(targeting.get("u").toString(), Base64.URL_SAFE)))
    }

    @Test
    fun `a slot configured with the plain banner size asks for that size only`() {
        // BANNER on its own gives only AdSize.BANNER, not the list used when no size is known.
        assertArrayEquals(arrayOf(AdSize.BANNER), getAdSizesForGoogle(listOf("BANNER")))
    }
}
