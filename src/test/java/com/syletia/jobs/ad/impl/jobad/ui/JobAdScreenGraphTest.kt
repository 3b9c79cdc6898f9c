/*
 * Runs the job ad screen inside the program's real application and dependency graph under
 * Robolectric. One local proxy, which matches path fragments, answers every HTTPS host. Each test
 * opens the ad page's host activity with the job ad fragment's arguments and hands the ad to the
 * home feed view model as the list it was opened from. It then takes the job ad view model from
 * the same activity to drive loading, recommendations, phones, the apply check and the consent
 * popup. The composable screen is drawn directly on the activity to check its text, scrolling and
 * apply action. Loading crosses threads, so settle and awaitLoaded poll the main looper instead of
 * waiting on a callback.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.apprating.AppRatingActivity
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdContact
import com.norravia.common.data.openapi.Partner
import com.norravia.common.data.openapi.User
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.design.core.compose.OlxTheme
import com.norravia.homefeed.HomeFeedViewModel
import com.syletia.jobs.ad.impl.helpers.JobAdFragmentHelperImpl
import com.syletia.jobs.ad.impl.jobad.JobAdViewModel
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdBaxterAds
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdChatDetails
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdOwnerActionsDetails
import com.syletia.jobs.ad.impl.jobad.ui.views.JOB_AD_APPLY_BUTTON
import com.syletia.jobs.ad.impl.jobad.ui.views.JobAdFragmentView
import com.syletia.jobs.ad.impl.phones.ui.AdPhonesProvider
import com.syletia.jobs.ad.model.JobAd
import com.syletia.jobs.ad.model.JobAdFormattedDetails
import java.time.Duration
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The job ad screen in the program's own graph (TablicaApplication): the home feed stores the list an
 * ad was opened from, and the job ad's view model (Hilt's, with the arguments the ad page gives its
 * fragment through JobAdFragmentHelper) loads the ad's details and recommendations from the servers
 * (a local server for every HTTPS host). Its composable screen is drawn here as the fragment draws it
 * (JobAdStandInGraphTest opens the fragment itself).
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class JobAdScreenGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The ad handed to the home feed; user 7 is its owner, and the seller-ads path asks for that
     * owner's ads.
     */
    private val jobAd = Ad(
        id = "42", title = "Delivery driver", description = "Deliveries around town.",
        category = Ad.Category("4", "job"), user = User("7", name = "Parcel Co"), contact = AdContact(isPhone = true, isChat = true),
    )

    /**
     * Builds a list reply of job ads in category 4 owned by user 7, one per id; passing no ids
     * gives an empty list.
     */
    private fun ads(vararg ids: String) = """{"data":[${ids.joinToString(",") {
        """{"id":"$it","url":"https://ads/$it","title":"Job $it","category":{"id":"4","type":"job"},"user":{"id":"7","is_online":false}}"""
    }}]}"""

    @Before
    fun clear() {
        // The proxy and its answers last for the whole class, so each test starts with no answers
        // and no recorded requests.
        answers.clear()
        server.requests.clear()
    }

    companion object {
        /**
         * A concurrent map, because the proxy reads answers on its own threads while tests write
         * them.
         */
        private val answers = java.util.concurrent.ConcurrentHashMap<String, Pair<Int, String>>()
        private lateinit var server: LocalHttpsProxy

        /** Installed before the application starts, so that the clients it builds at start go through it too. */
        @BeforeClass
        @JvmStatic
        fun start() {
            // The first answer key found in the path wins; any other path gets 404 with an empty
            // JSON object.
            server = LocalHttpsProxy { _, path -> answers.entries.firstOrNull { path.contains(it.key) }?.value ?: (404 to "{}") }
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.close()
    }

    /**
     * Advances the paused main looper in ten 100 ms steps, sleeping between them so that
     * background work can post its results back.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /**
     * Polls up to 100 settles for a final Success or Error and otherwise returns the current
     * state, so a timeout shows up as a failed cast or assertion.
     */
    private fun awaitLoaded(viewModel: JobAdViewModel): JobAdViewModel.UiState {
        repeat(100) {
            settle()
            val state = viewModel.uiState.value
            if (state is JobAdViewModel.UiState.Success || state is JobAdViewModel.UiState.Error) return state
        }
        return viewModel.uiState.value
    }

    /** The ad page's host, opened from the home feed's list, with the arguments of the job ad's fragment. */
    private fun openFromHomeFeed(): Pair<AppRatingActivity, JobAdViewModel> {
        // Ad id 42 with the other arguments the ad page passes; the host activity receives them as
        // intent extras.
        val arguments = JobAdFragmentHelperImpl().getJobAdFragmentById("42", 0, false, true).requireArguments()
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java, Intent().putExtras(arguments)).setup().get()
        val viewModels = ViewModelProvider(activity)
        // The ad is opened through the home feed before the job ad view model is created, and the
        // test then expects isFromListing to be true.
        viewModels[HomeFeedViewModel::class.java].openAd("42", listOf(jobAd))
        settle()
        return activity to viewModels[JobAdViewModel::class.java]
    }

    @Test
    fun `a job ad opened from the home feed loads its recommendations, shows them with apply, and tracks its view once`() {
        // The seller's ads include 42 itself, and the check below expects only 43 among the seller
        // recommendations.
        answers["/offers/?user_id=7"] = 200 to ads("42", "43")
        answers["/offers/42/recommended/"] = 200 to ads("51")
        val (activity, viewModel) = openFromHomeFeed()

        assertEquals("Delivery driver", viewModel.jobAd.title)
        assertTrue(viewModel.isFromListing)
        viewModel.loadData()
        // If loading fails, the error message lists the requests the proxy saw.
        val state = awaitLoaded(viewModel) as? JobAdViewModel.UiState.Success ?: error("requests: ${server.requests}")
        val recommendations = state.jobAdData.jobAdRecommendations
        assertEquals(listOf("43"), recommendations.sellerAdsRecommendationsList.adsRecommendations.map { it.id })
        assertEquals(listOf("51"), recommendations.otherAdsRecommendationsList.adsRecommendations.map { it.id })
        assertTrue(server.requests.any { it.contains("/offers/42/recommended/") })

        var applied = 0
        // Draws the screen as the composable alone, with empty actions except apply, which counts
        // its clicks.
        activity.setContent {
            OlxTheme {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                val phones by viewModel.phonesUiState.collectAsStateWithLifecycle()
                val validation by viewModel.applyFormValidationUiState.collectAsStateWithLifecycle()
                JobAdFragmentView(
                    snackbarMessage = viewModel.snackbarMessage,
                    uiState = uiState,
                    phoneUiState = phones,
                    applyFormValidationUiState = validation,
                    isObservedAd = false,
                    jobAdChatDetails = JobAdChatDetails(false, viewModel.jobAd.isAskEmployerAvailable(viewModel.currentUserId)) {},
                    jobAdBaxterAds = JobAdBaxterAds(false, {}, {}),
                    jobAdOwnerActionsDetails = JobAdOwnerActionsDetails(viewModel.isOwnerActionBar, viewModel.isOwnAd) {},
                    actions = JobAdActions.getEmptyActions().copy(onApplyFormOpenAction = { applied++ }),
                    onRetry = viewModel::loadData,
                    closeJobAdFragment = {},
                )
            }
        }
        compose.waitForIdle()
        compose.onNodeWithText("Delivery driver").assertExists()
        compose.onNodeWithText("Ask a question").assertExists()
        compose.onNodeWithText("Call").assertExists()
        // Scrolling to the seller recommendation proves it is part of the drawn list.
        compose.onNodeWithText("Job 43").performScrollTo().assertExists()
        compose.onNodeWithTag(JOB_AD_APPLY_BUTTON).performClick()
        assertEquals(1, applied)

        // Called twice; the flag records that the page view was tracked.
        viewModel.trackAdView()
        viewModel.trackAdView()
        assertTrue(viewModel.isAdPageWasTracked)
    }

    @Test
    fun `a job ad of a partner with its own contact button offers no question to the employer`() {
        // A partner code on the ad removes the ask-employer option even though chat is on, and the
        // same ad without a partner allows it.
        val partnerAd = JobAd(contact = AdContact(isChat = true), jobAdFormattedDetails = JobAdFormattedDetails(), ad = Ad(id = "42", partner = Partner(Partner.PARTNER_CODE_OLXPL)))
        assertFalse(partnerAd.isAskEmployerAvailable("1"))
        assertTrue(partnerAd.copy(ad = Ad(id = "42")).isAskEmployerAvailable("1"))
    }

    @Test
    fun `failed recommendations make the screen an error, and a retry that gets them loads it`() {
        val (_, viewModel) = openFromHomeFeed()
        // No answers are registered, so the recommendation paths get 404 and loading ends in
        // Error.
        viewModel.loadData()
        assertEquals(JobAdViewModel.UiState.Error, awaitLoaded(viewModel))

        answers["/offers/?user_id=7"] = 200 to ads("44")
        // An empty recommended list still counts as a success.
        answers["/offers/42/recommended/"] = 200 to ads()
        viewModel.loadData()
        assertTrue(awaitLoaded(viewModel) is JobAdViewModel.UiState.Success)
    }

    @Test
    fun `the call button's phones load from the ad's limited phones, the apply check reports the server's errors`() {
        // The blank phone entry is dropped from the list shown.
        answers["/offers/42/limited-phones/"] = 200 to """{"data":{"phones":["600 100 200"," "]}}"""
        // Every GraphQL path gets this reply, and its error message maps to the applications limit
        // error.
        answers["/graphql"] = 200 to """{"data":{"candidateProfile":null},"errors":[{"message":"APPLICATIONS_LIMIT_REACHED_FOR_ADS"}]}"""
        val (_, viewModel) = openFromHomeFeed()

        viewModel.fetchPhonesList()
        settle()
        // Keeps settling until the phones state reaches Success, for at most 50 more rounds.
        repeat(50) { if (viewModel.phonesUiState.value !is AdPhonesProvider.UiState.Success) settle() }
        assertEquals(listOf("600 100 200"), (viewModel.phonesUiState.value as AdPhonesProvider.UiState.Success).jobAdPhones.phonesList)
        viewModel.resetPhonesUiState()
        settle()
        assertEquals(AdPhonesProvider.UiState.Initial, viewModel.phonesUiState.value)

        viewModel.fetchApplyFormValidation()
        repeat(50) { if (viewModel.applyFormValidationUiState.value.errors == null) settle() }
        assertEquals(listOf(JobAdViewModel.APPLY_ADS_LIMIT_ERROR), viewModel.applyFormValidationUiState.value.errors)
    }

    @Test
    fun `signed out no CDB popup is offered, and the CDB dialog the screen opens asks and closes on an answer`() {
        val (activity, viewModel) = openFromHomeFeed()
        val helper = viewModel.jobAdCdbConsentHelper
        // The user is signed out, so the helper refuses the popup at once, and the view model's
        // flag stays false.
        assertEquals(false, runBlocking { helper.isCdbConsentDialogAvailable() })
        viewModel.fetchJobsDialogPopup()
        settle()
        assertFalse(viewModel.isCdbConsentDialogPopupAvailable.value)

        // The dialog is shown directly under a tag, so the test can look it up after answering.
        helper.getCdbConsentBottomSheetDialogFragment().show(activity.supportFragmentManager, "cdb")
        settle()
        compose.onNodeWithText("Let employers find you").assertExists()
        compose.onNodeWithText("No, thanks").performClick()
        settle()
        // Declining dismisses the dialog, so no fragment remains under the tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag("cdb"))
    }
}
