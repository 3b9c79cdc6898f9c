/*
 * Checks two rules of the job ad page without any server. The first is the map object that the
 * formatted-details mapper builds from an ad's location. The second is the use case that decides
 * whether the view reports a category change after a search. The mapper's four collaborators are
 * unstubbed mocks, so these calls succeed without touching them. The category rule reads only the
 * last used search parameters, which each case re-stubs.
 */
package com.syletia.jobs.ad.impl.jobad.data.helpers

import com.norravia.common.data.openapi.MapLocation
import com.norravia.common.location.map.model.MapObject
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.homefeed.lastsearch.LastSearchParametersRepository
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetShouldReportCategoryChangeUseCase
import io.mockk.every
import io.mockk.mockk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The job ad page's rules: the place its map shows, and when its view reports a category change.
 */
class JobAdRulesTest {

    private val mapper = JobsAdFormattedDetailsMapper(mockk(), mockk(), mockk(), mockk())

    @Test
    fun `an exact place (no radius) is a point, an approximate one an area of 500 m where detailed, else 2500 m`() {
        // No radius means an exact place: a point with radius 0, titled and described by the two
        // given strings.
        val exact = mapper.getMapObject("Driver", "Around town", MapLocation(lat = 52.2f, lon = 21.0f))
        assertEquals(MapObject.MAP_SHOW_POINT_ONLY to 0, exact.showMode to exact.circleRadius)
        assertEquals("Driver" to "Around town", exact.markerTitle to exact.markerContent)
        assertEquals(52.2, exact.position.latitude, 0.001)

        // A radius makes the place an area; the detailed flag picks 500 m, and without it the same
        // radius of 1.5 gives 2500 m.
        val area = mapper.getMapObject("Driver", null, MapLocation(radius = 1.5f, isShowDetailed = true))
        assertEquals(MapObject.MAP_SHOW_CIRCLE_ONLY to 500, area.showMode to area.circleRadius)
        assertEquals(2500, mapper.getMapObject("Driver", null, MapLocation(radius = 1.5f)).circleRadius)
    }

    @Test
    fun `a category change is reported only from a listing whose last search had a query and a category`() {
        val lastSearch = mockk<LastSearchParametersRepository>()
        val rule = GetShouldReportCategoryChangeUseCase(lastSearch)
        // Builds a parameter map of mocked fields, each of whose value returns the given text.
        fun search(vararg values: Pair<String, String>) = values.associate { (key, value) ->
            key to mockk<ImmutableParameterField> { every { this@mockk.value } returns value }
        }

        every { lastSearch.getLastUsedParameters() } returns search("query" to "driver", "category_id" to "4")
        // With both a query and a category present, a change is reported only when the ad was
        // opened from a listing.
        assertTrue(rule(isFromListing = true))
        assertFalse(rule(isFromListing = false))
        // A blank query counts as no query.
        every { lastSearch.getLastUsedParameters() } returns search("query" to " ", "category_id" to "4")
        assertFalse(rule(isFromListing = true))
        // Category id 0 counts as no category.
        every { lastSearch.getLastUsedParameters() } returns search("query" to "driver", "category_id" to "0")
        assertFalse(rule(isFromListing = true))
        // With no last search at all, nothing is reported.
        every { lastSearch.getLastUsedParameters() } returns null
        assertFalse(rule(isFromListing = true))
    }
}
