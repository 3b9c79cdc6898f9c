/*
 * Runs the presentation mapper on domain profiles and checks how their offers come out for a
 * visitor and for the owner. For a visitor, every offer gets the employer's logo and an unobserved
 * flag. For the owner, each offer keeps its own logo and gets no observe flag at all.
 * `mapWithFavoriteState` then re-marks offers from a set of observed ids. A real `StringProvider`
 * supplies the salary suffix, so the expected text comes from the app's resources.
 */
package com.syletia.jobs.employerprofile.views.helpers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.data.openapi.User
import com.norravia.common.resources.strings.StringProvider
import com.syletia.jobs.common.jobad.models.JobAdDateTime
import com.syletia.jobs.common.jobad.models.JobAdSalaryIncome
import com.syletia.jobs.common.jobad.models.JobAdSalaryPeriod
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffer
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOfferDetails
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOfferList
import com.syletia.jobs.employerprofile.publicprofile.domain.model.EmployerProfile
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileScreenUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's offers as the screen shows them: salary line, logo, date, and who may observe them. */
@RunWith(RobolectricTestRunner::class)
class EmployerProfilePresentationMapperTest {

    /**
     * A real string provider is used because the salary line's "gross" suffix is read from
     * resources.
     */
    private val mapper = EmployerProfilePresentationMapper(StringProvider(ApplicationProvider.getApplicationContext<Context>()))

    private fun offer(id: String, salary: String?, logo: String?) = EmployerJobOffer(
        id = id, url = "https://jobs.example/$id", title = "Offer $id", user = User(id = "101"), userLogo = logo,
        employerJobOfferDetails = EmployerJobOfferDetails(
            date = JobAdDateTime(prefixId = null, value = ""), isUaFlag = false, salaryText = salary,
            salaryIncome = JobAdSalaryIncome.GROSS, salaryPeriod = JobAdSalaryPeriod.UNKNOWN,
            contractTypeText = "Full-time contract", workingHoursText = null, locationText = "Poznań", params = null,
        ),
    )

    /**
     * Only the id, name, logo and offers matter here; every other field is null.
     */
    private fun profile(offers: EmployerJobOfferList?, logo: String?) = EmployerProfile(
        id = "101", companyName = "Beep Taxi", tagline = null, description = null, logoUrl = logo, registrationDate = null,
        companySize = null, industry = null, companyWebsiteUrl = null, socials = null, benefits = null, jobOffersList = offers,
        employerRecruitmentProcesses = null, headquarters = null, contactInfo = null, bannerUrl = null,
    )

    @Test
    fun `a visitor's offers start unobserved with the salary line and the employer's logo, and follow the observed ids`() {
        // The total of 9 differs from the two offers on purpose, showing that `totalOffersCount`
        // comes from `totalCount` and not from the list size.
        val offers = EmployerJobOfferList(listOf(offer("1", "5000 zł", "own.png"), offer("2", "", null)), totalCount = 9)
        val model = mapper.mapToPresentationModel(profile(offers, logo = "employer.png"), isProfileOwner = false)

        assertEquals(9, model.totalOffersCount)
        val (first, second) = model.jobOffersList!!
        // The salary text and the GROSS income label are joined with a space: "5000 zł" becomes
        // "5000 zł gross".
        assertEquals("5000 zł gross", first.salaryText)
        // A blank salary gives no salary line at all.
        assertNull(second.salaryText)
        // For a visitor, the employer's logo replaces each offer's own logo, even offer 1's
        // "own.png".
        assertEquals(listOf("employer.png", "employer.png"), model.jobOffersList!!.map { it.logoUrl })
        assertEquals(listOf(false, false), model.jobOffersList!!.map { it.isFavorite })
        assertEquals("", first.lastRefreshedTime)

        // Only offers whose ids are in the set become observed: {"2"} marks the second offer and
        // leaves the first one false.
        val observed = mapper.mapWithFavoriteState(EmployerProfileScreenUiState.Success(model), setOf("2"))
        assertEquals(listOf(false, true), observed.employerProfile.jobOffersList!!.map { it.isFavorite })
    }

    @Test
    fun `the owner's offers cannot be observed, each keeps its own logo without the employer's, and no list stays none`() {
        val offers = EmployerJobOfferList(listOf(offer("1", null, "own.png"), offer("2", null, null)), totalCount = 2)
        val model = mapper.mapToPresentationModel(profile(offers, logo = null), isProfileOwner = true)
        // The owner sees each offer's own logo, and a missing one maps to an empty string, since
        // the employer's logo is null.
        assertEquals(listOf("own.png", ""), model.jobOffersList!!.map { it.logoUrl })
        // A null `isFavorite` means the offer has no observe control; false would mean observable
        // but not yet observed.
        assertEquals(listOf(null, null), model.jobOffersList!!.map { it.isFavorite })

        // A null offers list stays null and its total becomes 0, rather than becoming an empty
        // list.
        val none = mapper.mapToPresentationModel(profile(offers = null, logo = null), isProfileOwner = false)
        assertNull(none.jobOffersList)
        assertEquals(0, none.totalOffersCount)
    }
}
