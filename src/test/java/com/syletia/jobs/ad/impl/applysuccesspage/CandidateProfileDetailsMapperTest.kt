/*
 * Tests CandidateProfileDetailsMapper in both directions: from the generated CandidateProfileQuery
 * result into CandidateProfileData, and from the page's picks into the inputs sent back. The
 * mapper is built with the country code "pl" and a DateUtils on the test context. The UK default
 * locale, set before each test, fixes month names, duration wording and the labels that languages
 * are matched by. The query helper always fills the same preferred place, education entry and CV,
 * so each case varies only the basic info, skills, distance and experience.
 */
package com.syletia.jobs.ad.impl.applysuccesspage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.syletia.jobs.ad.impl.CandidateProfileQuery
import com.syletia.jobs.ad.impl.applysuccesspage.data.helpers.CandidateProfileDetailsMapper
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.Language
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LanguagesProficiency
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationRange
import com.syletia.jobs.ad.impl.type.CandidateProfileLanguage
import com.syletia.jobs.ad.impl.type.CandidateProfileProficiency
import com.syletia.jobs.ad.impl.utils.DateUtils
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The candidate profile as the apply success page reads it, and what its forms send. */
@RunWith(RobolectricTestRunner::class)
class CandidateProfileDetailsMapperTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The country code given here is what every mapped profile reports as countryCode.
     */
    private val mapper = CandidateProfileDetailsMapper(context, "pl", DateUtils(context))

    /**
     * Runs before each test, so dates, durations and label matching are in English.
     */
    @Before
    fun english() = Locale.setDefault(Locale.UK)

    /**
     * Defaults: no basic info, no skills, no experience and a preferred distance of 30, which maps
     * to THIRTY_KM.
     */
    private fun query(
        basicInfo: CandidateProfileQuery.BasicInfo? = null,
        skills: List<String>? = null,
        locationRange: Int = 30,
        experience: List<CandidateProfileQuery.Experience>? = null,
    ) = CandidateProfileQuery.CandidateProfile(
        profile = CandidateProfileQuery.Profile(40, basicInfo, listOf(CandidateProfileQuery.Education("Technical school")), experience,
            null, null, skills, null),
        preferences = CandidateProfileQuery.Preferences(CandidateProfileQuery.Location("Krakow", 8959, 0, "Location"), locationRange, "Preferences"),
        cv = CandidateProfileQuery.Cv("cv-1", "cv.pdf"),
    )

    @Test
    fun `an absent section stays absent, absent skills are none, and the country is the app's`() {
        // With everything optional left null, the null sections stay null, while null skills
        // become an empty list.
        val data = mapper.mapCandidateProfileDetails(query())
        // Without basic info the name is an empty string, not null.
        assertEquals("", data.nameSurname)
        assertNull(data.candidateProfileDetails.drivingLicenceDetailsList)
        assertNull(data.candidateProfileDetails.experienceDetailsList)
        assertEquals(emptyList<String>(), data.candidateProfileDetails.skillsList)
        assertEquals(listOf("Technical school"), data.candidateProfileDetails.educationDetailsNamesList)
        assertEquals(LocationDetails("Krakow", 8959, 0, LocationRange.THIRTY_KM), data.locationDetails)
        assertEquals("pl", data.countryCode)
        assertEquals("cv.pdf", data.cvName)

        // The first and last names are joined with a space. A distance of 3 matches no
        // LocationRange, so the range becomes null.
        val named = mapper.mapCandidateProfileDetails(query(CandidateProfileQuery.BasicInfo("Ann", "Smith", "BasicInfo"), locationRange = 3))
        assertEquals("Ann Smith", named.nameSurname)
        assertNull("a distance that is not offered is none", named.locationDetails?.locationRange)
    }

    @Test
    fun `a job still held runs until now, one that ended shows its end`() {
        // Months are numbered from 1: 3 is March, 1 is January and 7 is July. The last Boolean
        // marks the job still held, which ends the range at "Present".
        val jobs = listOf(
            CandidateProfileQuery.Experience("Courier", null, null, 2015, 3, null, null, true, "Experience"),
            CandidateProfileQuery.Experience("Driver", "Beep Taxi", null, 2012, 1, 2013, 7, false, "Experience"),
        )
        // Destructuring relies on the mapped list keeping the query's order.
        val (held, ended) = mapper.mapCandidateProfileDetails(query(experience = jobs)).candidateProfileDetails.experienceDetailsList!!
        assertEquals("March 2015 – Present", held.dateRange)
        assertEquals("January 2012 – July 2013", ended.dateRange)
        // January 2012 to July 2013 is 18 months apart, shown as 1 year and 6 months.
        assertEquals("1 year, 6 months", ended.duration)
    }

    @Test
    fun `the languages picked by their labels are sent by name, an unknown label as the default`() {
        // An unmatched language label falls back to DEFAULT for both the language and the level,
        // even though "Native" is given as the level.
        val languages = mapper.mapLanguageDetails(listOf("English" to "Fluent", "Klingon" to "Native"))
        assertEquals(Language.EN to LanguagesProficiency.FLUENT, languages[0].language to languages[0].languagesProficiency)
        assertEquals(Language.DEFAULT to LanguagesProficiency.DEFAULT, languages[1].language to languages[1].languagesProficiency)
        // Only the first, known pair is checked against the generated enums that are sent.
        val input = mapper.mapCandidateProfileLanguageSkillInput(languages).first()
        assertEquals(CandidateProfileLanguage.EN to CandidateProfileProficiency.FLUENT, input.language to input.proficiency)
    }

    @Test
    fun `a place without a distance is sent with none`() {
        // A place with no range is sent as 0. FIFTY_KM is sent as 50, the same kilometre scale by
        // which 30 reads back as THIRTY_KM.
        assertEquals(0, mapper.mapCandidateProfilePreferredLocationInput(LocationDetails("Krakow", 8959, 0)).locationRange)
        assertEquals(50, mapper.mapCandidateProfilePreferredLocationInput(LocationDetails("Krakow", 8959, 0, LocationRange.FIFTY_KM)).locationRange)
    }
}
