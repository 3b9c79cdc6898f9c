/*
 * Checks that a country code picks its map boundary, with WORLD as the fallback for an unknown or
 * empty code.
 */
package com.norravia.common.location

import org.junit.Assert.assertEquals
import org.junit.Test

class MapBoundaryTest {

    @Test
    fun `the map opens on the app's country, and on the whole globe for an unknown one`() {
        assertEquals(MapBoundary.POLAND, MapBoundary.findByCountryCode("PL"))
        assertEquals(MapBoundary.WORLD, MapBoundary.findByCountryCode("xx"))
        assertEquals(MapBoundary.WORLD, MapBoundary.findByCountryCode(""))
    }
}
