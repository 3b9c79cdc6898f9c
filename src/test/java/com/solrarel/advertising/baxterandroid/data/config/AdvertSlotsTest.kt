/*
 * Decodes one advertising configuration from inline JSON, ignoring unknown keys, and checks two
 * lookups on it. The first is which slot a page container shows for given page params. The second
 * is how a slot's lazy-load settings are merged. Slot keys have the form "page#container#slot",
 * and one lazyLoad key may name several slots separated by commas. The "_" entries supply the
 * values that page and slot entries override.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdvertSlotsTest {

    /** The listing page's top container offers three slots: two with rules, one fallback. */
    private val config = Json { ignoreUnknownKeys = true }.decodeFromString(
        AdvertisingConfig.serializer(),
        """
        {
          "containers": {"listing": [{"id": "top", "slots": ["cars", "cheap", "default"]}]},
          "slots": {
            "settings": {
              "rule": {
                "listing#top#cars": {"condition": "category IS 84, 85 AND (price >= 1000 OR region IS NOT SET)"},
                "listing#top#cheap": {"condition": "price < 100"}
              },
              "lazyLoad": {
                "_": {"_": {"enabled": true, "margin": 1}, "listing": {"margin": 2}},
                "listing#top#cars,listing#top#cheap": {"margin": 3}
              }
            }
          }
        }
        """
    )

    @Test
    fun `a container shows the first slot whose rule holds, else the one without a rule`() {
        // Category 85 is in the list and price 1500 is at least 1000, so the cars rule holds, and
        // cars wins because it is listed first.
        assertEquals("cars", config.getSlotId("listing", "top", mapOf("category" to "85", "price" to "1500", "region" to "x")))
        // Region is absent, so "region IS NOT SET" makes the OR true even though price 5 is below
        // 1000.
        assertEquals("cars", config.getSlotId("listing", "top", mapOf("category" to "84", "price" to "5")))
        // Category 1 fails the cars rule, and price 50 is below 100, so the cheap rule holds.
        assertEquals("cheap", config.getSlotId("listing", "top", mapOf("category" to "1", "price" to "50")))
        // a value that is no number never passes a comparison
        assertEquals("default", config.getSlotId("listing", "top", mapOf("category" to "85", "price" to "n/a", "region" to "x")))
        // A page with no configured containers gives null, not a fallback slot.
        assertNull(config.getSlotId("home", "top", emptyMap()))
    }

    @Test
    fun `a slot's settings merge the global, the page and its own entries, the most specific last`() {
        val lazyLoad = config.slots.settings.lazyLoad
        // These params make cars the shown slot, so its own entry's margin 3 overrides the page's
        // 2 and the global 1, while enabled still comes from the global entry.
        val cars = lazyLoad.getFeatureByContainer(config, "listing", "top", mapOf("category" to "84", "region" to "x", "price" to "2000")) as JsonObject
        assertEquals("3", cars["margin"]?.jsonPrimitive?.content)
        assertEquals("true", cars["enabled"]?.jsonPrimitive?.content)
        // The default slot has no entry of its own, so the page entry's margin 2 overrides the
        // global 1.
        val fallback = lazyLoad.getById("listing", "top", "default") as JsonObject
        assertEquals("2", fallback["margin"]?.jsonPrimitive?.content)
    }
}
