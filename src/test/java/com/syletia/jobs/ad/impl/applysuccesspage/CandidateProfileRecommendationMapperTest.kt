/*
 * Tests how CandidateProfileRecommendationMapper turns the recommendation query's items into the
 * page's list entries: which items are kept, how the added time is rewritten, and which parameters
 * fill working hours and contract type. The helpers build a recommendation with a fixed title,
 * city and time, and a parameter with a single label.
 */
package com.syletia.jobs.ad.impl.applysuccesspage

import com.syletia.jobs.ad.impl.CandidateProfileRecommendationsV2Query.Ad
import com.syletia.jobs.ad.impl.CandidateProfileRecommendationsV2Query.City
import com.syletia.jobs.ad.impl.CandidateProfileRecommendationsV2Query.Location
import com.syletia.jobs.ad.impl.CandidateProfileRecommendationsV2Query.Parameter
import com.syletia.jobs.ad.impl.CandidateProfileRecommendationsV2Query.Recommendation
import com.syletia.jobs.ad.impl.CandidateProfileRecommendationsV2Query.Value1
import com.syletia.jobs.ad.impl.applysuccesspage.data.helpers.CandidateProfileRecommendationMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The candidate's recommendations as the apply success page lists them. */
class CandidateProfileRecommendationMapperTest {

    private val mapper = CandidateProfileRecommendationMapper()

    /**
     * The default time has milliseconds and a +0200 offset written without a colon.
     */
    private fun recommendation(id: String, addedAt: String = "2024-05-01T10:20:30.000+0200", parameters: List<Parameter> = emptyList()) =
        Recommendation(id, Ad(addedAt, "Courier", Location(City("Krakow"), null), null, parameters), "cp", "Recommendation")

    private fun parameter(code: String, label: String) = Parameter(code, listOf(Value1(label)))

    @Test
    fun `a recommendation without its ad is left out and the time keeps its offset`() {
        val mapped = mapper.mapCandidateProfileRecommendations(listOf(
            recommendation("1"), Recommendation("2", null, "cp", "Recommendation"), recommendation("3", addedAt = "2024-05-01"),
        ))!!
        // Item 2 has a null ad and is dropped; item 3 stays even though its time cannot be read.
        assertEquals(listOf("1", "3"), mapped.map { it.adId })
        // The milliseconds are dropped and the offset gains a colon; the clock time and offset are
        // kept rather than converted to UTC.
        assertEquals("2024-05-01T10:20:30+02:00", mapped[0].addedAt)
        assertNull("too short a time is no time", mapped[1].addedAt)
        // A null list maps to null, not to an empty list.
        assertNull(mapper.mapCandidateProfileRecommendations(null))
    }

    @Test
    fun `the working hours and the contract are the first parameter of their codes, a type parameter counting for both`() {
        val mapped = mapper.mapCandidateProfileRecommendations(listOf(
            recommendation("1", parameters = listOf(parameter("salary", "5000"), parameter("job_timing", "Full time"), parameter("contract", "Employment"))),
            recommendation("2", parameters = listOf(parameter("type", "Part time"), parameter("job_type", "Contract"))),
        ))!!
        // The salary parameter is skipped; job_timing fills the working hours and contract fills
        // the contract type.
        assertEquals("Full time", mapped[0].workingHours)
        assertEquals("Employment", mapped[0].contractType)
        // With neither job_timing nor contract present, the type parameter fills both fields, and
        // job_type's "Contract" is not used.
        assertEquals("Part time", mapped[1].workingHours)
        assertEquals("Part time", mapped[1].contractType)
    }
}
