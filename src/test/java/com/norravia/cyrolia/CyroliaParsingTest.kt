/*
 * Decodes JSON into the parts-taxonomy and related-services classes and checks how those classes
 * reshape the raw fields. The taxonomy object becomes a map of items by key, and an item with no
 * "children" gets an empty list. Related services get numeric ids as strings and a null price as
 * an empty string. Photo link templates come back with {width} and {height} filled in, and a
 * location with no city still has a city, whose name is null.
 */
package com.norravia.cyrolia

import com.norravia.cyrolia.infrastructure.entities.RelatedServicesData
import com.norravia.cyrolia.infrastructure.entities.TaxonomyData
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class CyroliaParsingTest {

    /**
     * With ignoreUnknownKeys, fields the classes do not declare, such as "url" here, are skipped
     * instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun `the parts taxonomy is read as items by key with their labels and children`() {
        val data = json.decodeFromString(
            TaxonomyData.serializer(),
            """{"root": ["engine"], "taxonomy": {
                 "engine": {"label": "Engine", "children": ["pistons", "valves"]},
                 "pistons": {"label": "Pistons"}}}"""
        )

        assertEquals(listOf("engine"), data.root)
        val engine = data.taxonomy.items.getValue("engine")
        assertEquals("Engine" to listOf("pistons", "valves"), engine.label to engine.childrens)
        // pistons has no "children" key at all, yet it decodes to an empty list, not null.
        assertEquals(emptyList<String>(), data.taxonomy.items.getValue("pistons").childrens)
    }

    @Test
    fun `related services are read from the search, with photo links sized and a missing city kept null`() {
        val data = json.decodeFromString(
            RelatedServicesData.serializer(),
            """{"data": [
                 {"id": 7, "title": "Engine repair", "price": null, "url": "https://x/7",
                  "location": {"city": {"name": "Gdynia"}},
                  "photos": [{"width": 640, "height": 480, "link": "https://img/{width}x{height}"}, {"width": 1}],
                  "category": {"id": 297, "type": "services"}},
                 {"id": 8, "title": "Tyres", "location": {}}
               ]}"""
        )

        // Taking the list apart into two values throws if fewer than two items were decoded.
        val (first, second) = data.data.items
        assertEquals("7" to "Engine repair", first.id to first.title)
        assertEquals("", first.price)
        assertEquals("Gdynia", first.location.city.name)
        // The second photo has only a width and no link, and it produces no entry, so a single
        // complete link is left: 640 and 480 fill the template.
        assertEquals(listOf("https://img/640x480"), first.images.map { it.completeLink })
        assertEquals("297" to "services", first.category.id to first.category.type)
        // The second item's location is an empty object, yet city is still present and only its
        // name is null.
        assertEquals(null, second.location.city.name)
    }
}
