/*
 * Renders the employer profile screen for each test state and records every action it fires.
 * `show` sets the content only once. Later calls replace `shown`, so the screen recomposes with
 * the new profile and the new owner or visitor role. Each action lambda appends a label to
 * `clicks`, so each test ends by checking which actions fired and in what order. `profile` and
 * `offer` build the data, and a null, empty or long offers list selects the card under test.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.view

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.norravia.common.data.openapi.jobad.JobAdPresentationModel
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.syletia.jobs.employerprofile.domain.models.EmployerRecruitmentProcess
import com.syletia.jobs.employerprofile.domain.models.JobBenefit
import com.syletia.jobs.employerprofile.domain.models.RecruitmentStep
import com.syletia.jobs.employerprofile.publicprofile.domain.model.CompanyContactInfo
import com.syletia.jobs.employerprofile.publicprofile.domain.model.CompanyHeadquarters
import com.syletia.jobs.employerprofile.publicprofile.domain.model.CompanyLocation
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileActions
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfilePresentationModel
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileScreenUiState
import com.syletia.jobs.employerprofile.publicprofile.ui.view.components.EMPLOYER_PROFILE_SEE_ALL_BUTTON
import com.syletia.jobs.employerprofile.views.joboffercard.JOB_OFFERS_EMPTY_CARD
import com.syletia.jobs.employerprofile.views.joboffercard.JOB_OFFERS_ERROR_CARD
import com.syletia.jobs.employerprofile.views.joboffercard.SEE_ALL_JOB_OFFERS_CARD
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The employer profile's screen drawn from its states: the profile's cards, the offers card's three cases
 * (failed, none, a row with "see all" past five offers) and the owner's and visitor's actions.
 */
@RunWith(RobolectricTestRunner::class)
class EmployerProfileScreenTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * The application context reads string resources, so assertions match the text the screen
     * actually shows.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every action appends one label here, and each test asserts the whole list, so both extra and
     * missing clicks fail.
     */
    private val clicks = mutableListOf<String>()
    private val actions = EmployerProfileActions(
        onChangeObservedEmployerStatusClick = { clicks += "observe" },
        onJobOfferClick = { clicks += "offer $it" },
        onSeeAllJobOffersClick = { clicks += "see all" },
        onJobOffersErrorClick = { clicks += "offers again" },
        onPostJobOfferClick = { clicks += "post" },
    )

    /**
     * The title "Offer <id>" is the text the tests use to find and click an offer.
     */
    private fun offer(id: String) = JobAdPresentationModel(
        id = id, title = "Offer $id", locationName = "Poznań", salaryText = null, contractType = null,
        workingHours = null, logoUrl = null, lastRefreshedTime = "today",
    )

    /**
     * `total` defaults to the list's size, or 0 when the list is null. Passing a larger total,
     * such as 5 offers with 12 in all, is how a test asks for the "see all" entries.
     */
    private fun profile(offers: List<JobAdPresentationModel>?, total: Int = offers?.size ?: 0) = EmployerProfilePresentationModel(
        id = "101", companyName = "Beep Taxi", tagline = "Where now meets next", description = "We drive.",
        logoUrl = null, registrationDate = "On the site since 2023", companySize = "51-200", industry = "Transport",
        companyWebsiteUrl = "https://company.example", socials = null, benefits = listOf(JobBenefit.COMPANY_CAR),
        jobOffersList = offers, totalOffersCount = total,
        employerRecruitmentProcesses = listOf(EmployerRecruitmentProcess("1", "Drivers", listOf(RecruitmentStep("Interview", null)))),
        headquarters = CompanyHeadquarters("00-001", "Warsaw", "Mazowieckie", "Street 1", CompanyLocation(52.2, 21.0)),
        contactInfo = CompanyContactInfo(phone = "+48 500 100 200", email = null), bannerUrl = null,
    )

    /**
     * The composition reads this state, so assigning a new pair redraws the screen with that
     * profile and role.
     */
    private val shown = mutableStateOf<Pair<EmployerProfilePresentationModel, Boolean>?>(null)

    /** Shows [profile] to its owner or a visitor (who has not observed the employer yet). */
    private fun show(profile: EmployerProfilePresentationModel, isOwner: Boolean = false) {
        // The compose rule allows `setContent` only once per test, so later calls skip this and
        // only replace `shown`, which the content already observes.
        if (shown.value == null) {
            compose.setContent {
                shown.value?.let { (profile, isOwner) ->
                    OlxTheme {
                        // The owner is passed null as the observed status and a visitor is passed
                        // false.
                        EmployerProfileScreen(
                            employerProfileUiState = EmployerProfileScreenUiState.Success(profile),
                            isEmployerObserved = if (isOwner) null else false,
                            snackbarType = null,
                            isUserProfileOwner = isOwner,
                            actions = actions,
                        )
                    }
                }
            }
        }
        shown.value = profile to isOwner
        // The new state must finish recomposing before the test queries nodes, or it would see the
        // previous profile.
        compose.waitForIdle()
    }

    private fun text(id: Int) = context.getString(id)

    /** A click by the node's own action: the offers row scrolls sideways inside the screen's scroll. */
    private fun SemanticsNodeInteraction.click() = performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun `a visitor sees the profile's cards and offers, opens one and observes the employer`() {
        show(profile(listOf(offer("7"))))
        listOf("Beep Taxi", "Where now meets next", "Transport", "51-200", text(R.string.e_profile_jobs_benefit_company_car),
            "Interview", "Street 1", "00-001 Warsaw", "+48 500 100 200").forEach {
            // A text can appear in more than one node, so the first match is taken and scrolled
            // into view before it is asserted.
            compose.onAllNodesWithText(it).onFirst().performScrollTo().assertExists()
        }
        // The record reads "offer 7" because the lambda's argument prints as the offer's id.
        compose.onNodeWithText("Offer 7").click()
        // With one offer, under the five that trigger it, the header's "see all" button is absent.
        compose.onNodeWithTag(EMPLOYER_PROFILE_SEE_ALL_BUTTON).assertDoesNotExist()
        // The top bar's buttons: back, then the observe heart
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag(EMPLOYER_PROFILE_SCREEN_TOP_BAR)))[1].click()
        assertEquals(listOf("offer 7", "observe"), clicks)
    }

    @Test
    fun `offers that failed to load offer a retry, none offer the owner to post one, more than five offer all`() {
        // A null list is the failed-load case: the error card's retry fires
        // `onJobOffersErrorClick`.
        show(profile(offers = null))
        compose.onNodeWithTag(JOB_OFFERS_ERROR_CARD).performScrollTo()
        compose.onNodeWithText(text(R.string.olx_error_try_again)).click()

        // An owner with an empty list gets the empty card, whose button fires
        // `onPostJobOfferClick`.
        show(profile(emptyList()), isOwner = true)
        compose.onNodeWithTag(JOB_OFFERS_EMPTY_CARD).performScrollTo()
        compose.onNodeWithText(text(R.string.e_profile_jobs_post_offer)).click()

        // Five shown out of twelve adds both a "see all" card at the end of the row and the header
        // button, and both fire the same action.
        show(profile((1..5).map { offer("$it") }, total = 12))
        // A visitor who has offers gets no post-offer button.
        compose.onNodeWithText(text(R.string.e_profile_jobs_post_offer)).assertDoesNotExist()
        compose.onNodeWithTag(SEE_ALL_JOB_OFFERS_CARD).click()
        compose.onNodeWithTag(EMPLOYER_PROFILE_SEE_ALL_BUTTON).click()
        // Clicks from all three states add up in one list, in the order the states were shown.
        assertEquals(listOf("offers again", "post", "see all", "see all"), clicks)
    }
}
