/*
 * Runs RecommendationsViewModel and the activity's candidateProfileHelper inside an
 * AttachCvActivity built under the program's application class, with HTTPS traffic going to one
 * LocalHttpsProxy shared by the whole class. Each test fills answers, keyed by a fragment of an
 * operation name or URL path, before building the activity. The step before each test empties both
 * answers and recorded requests so routes never leak between tests. settle and awaitLoaded pump
 * the main looper while network work runs elsewhere. The last test goes through the Compose dialog
 * and checks the started VIEW intent and the fragment result.
 */
package com.syletia.jobs.candidateprofile.impl.recommendations

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.useraccounts.profile.cv.settings.AttachCvActivity
import com.syletia.jobs.candidateprofile.impl.applyform.ui.popup.ApplyOutsideOlxDialogFragment
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The candidate profile's recommendations and apply-outside dialog in the program's graph
 * (TablicaApplication): `CandidateProfileHelper` and `RecommendationsViewModel` as a screen of the
 * program gets them, the jobs GraphQL API and the listing answered by a local server.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class RecommendationsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before every test; the proxy itself lives for the whole class.
     */
    @Before
    fun clear() {
        answers.clear()
        server.requests.clear()
    }

    companion object {
        /**
         * Written by the test thread and read by the proxy's handler thread, hence a concurrent
         * map.
         */
        private val answers = java.util.concurrent.ConcurrentHashMap<String, Pair<Int, String>>()
        /**
         * Set once in start and closed in stop.
         */
        private lateinit var server: LocalHttpsProxy

        /** Answers by the GraphQL operation named in the body, else by the path. */
        @BeforeClass
        @JvmStatic
        fun start() {
            // Entries are tried in map iteration order, and the first key found in the body or
            // path wins, so a broad key such as graphql matches every GraphQL call. Unmatched
            // requests get 404 with an empty JSON object.
            server = LocalHttpsProxy(null) { _, path, body ->
                answers.entries.firstOrNull { body.contains(it.key) || path.contains(it.key) }?.value ?: (404 to "{}")
            }
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.close()

        /**
         * Two recommendations; the second has a null ad, which the first test expects to be
         * dropped.
         */
        private const val RECOMMENDATIONS = """{"data":{"candidateProfile":{"recommendations":[
            {"adId":"51","source":"cp","__typename":"Recommendation","ad":{"addedAt":"2024-05-04T10:20:30.123+0200","title":"Warehouse worker",
             "location":{"city":{"name":"Lodz"},"district":null},"salary":{"from":{"value":4000},"to":null,"type":{"value":{"code":"monthly"}},"currency":"PLN"},
             "parameters":[{"code":"agreement","values":[{"label":"Contract of employment"}]},{"code":"type","values":[{"label":"Full time"}]}]}},
            {"adId":"52","source":"cp","__typename":"Recommendation","ad":null}],"__typename":"CandidateProfile"}}}"""
    }

    /**
     * Five rounds of 100 ms looper time plus 50 ms real sleep: 500 ms virtual and at least 250 ms
     * real.
     */
    private fun settle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /**
     * setup takes the activity through create, start and resume, so its graph-provided members are
     * ready.
     */
    private fun host() = Robolectric.buildActivity(AttachCvActivity::class.java).setup().get()

    /**
     * Tries up to 100 settles and returns the first non-null state that is not loading. Otherwise
     * it returns whatever state is current, which may be null or still loading, and leaves the
     * caller to fail on it.
     */
    private fun awaitLoaded(viewModel: RecommendationsViewModel): RecommendationsViewModel.UiState? {
        repeat(100) {
            settle()
            val state = viewModel.uiState.value
            if (state != null && !state.isLoading) return state
        }
        return viewModel.uiState.value
    }

    @Test
    fun `the candidate's recommendations load from the jobs API with the listing's ads for them, and the helper hands them on`() {
        // A null experiment lets the recommendations query proceed with default settings.
        answers["RecommendationsExperiment"] = 200 to """{"data":{"candidateProfile":{"experiment":null}}}"""
        answers["CandidateProfileRecommendationsV2"] = 200 to RECOMMENDATIONS
        // The listing answers only ad 51, the one recommendation that carries an ad.
        answers["offers/multiple"] = 200 to """{"data":[{"id":"51","url":"https://ads/51","title":"Warehouse worker","category":{"id":"4","type":"job"},"user":{"id":"7","is_online":false}}]}"""
        val activity = host()
        // Scoped to the activity, so the factory is the one the program's graph provides for it.
        val viewModel = ViewModelProvider(activity)[RecommendationsViewModel::class.java]

        viewModel.loadRecommendations(shouldTrack = true)
        // When no state appeared at all, the error message lists the recorded requests.
        assertEquals(RecommendationsViewModel.UiState.Success, awaitLoaded(viewModel) ?: error("requests: ${server.requests}"))
        // A recommendation without its ad is left out.
        val recommendation = viewModel.candidateProfileRecommendations.value!!.single()
        assertEquals("51", recommendation.adId)
        assertEquals("Warehouse worker", recommendation.title)
        assertEquals("Lodz", recommendation.location?.cityName)
        assertEquals(4000.0, recommendation.salary?.from)
        assertEquals("Contract of employment", recommendation.contractType)
        assertEquals("Full time", recommendation.workingHours)
        // The timestamp loses its milliseconds and its offset gains a colon, so +0200 becomes
        // +02:00.
        assertEquals("2024-05-04T10:20:30+02:00", recommendation.addedAt)
        assertEquals(listOf("51"), viewModel.jobsAtlasRecommendations.value!!.map { it.id })
        // The listing is fetched by id after the recommendations arrive.
        assertTrue(server.requests.any { it.contains("offers/multiple") && it.contains("51") })

        // The helper's call suspends, so it is run blocking on the test thread.
        val listed = runBlocking { activity.candidateProfileHelper.getRecommendedAdsListing() }
        assertEquals(listOf("51"), listed.map { (it as CandidateProfileRecommendation).adId })
    }

    @Test
    fun `a failed recommendations call ends in an error, and the helper then hands out none`() {
        // The key graphql matches every GraphQL path, so all jobs API calls get 500.
        answers["graphql"] = 500 to """{"errors":[{"message":"down"}]}"""
        val activity = host()
        val viewModel = ViewModelProvider(activity)[RecommendationsViewModel::class.java]

        viewModel.loadRecommendations(shouldTrack = false)
        assertTrue(awaitLoaded(viewModel) is RecommendationsViewModel.UiState.Error)
        // After a failed recommendations call, no listing request is made.
        assertTrue(server.requests.none { it.contains("offers/multiple") })
        assertEquals(emptyList<Any>(), runBlocking { activity.candidateProfileHelper.getRecommendedAdsListing() })
    }

    @Test
    fun `the apply-outside dialog from the helper opens the employer's page and tells its host`() {
        val activity = host()
        var applied = false
        // Registered before the dialog shows so its result is not missed; it is tied to the
        // activity's lifecycle.
        activity.supportFragmentManager.setFragmentResultListener(ApplyOutsideOlxDialogFragment.REQUEST_EXTERNAL_APPLY, activity) { _, result ->
            applied = result.getBoolean(ApplyOutsideOlxDialogFragment.RESULT_EXTERNAL_APPLY)
        }
        // The non-null assertion fails the test if the helper returns no dialog.
        activity.candidateProfileHelper.getApplyOutsideOlxDialog("https://employer.example/apply", "42")!!
            .show(activity.supportFragmentManager, null)
        settle()

        compose.onNodeWithText("Apply on the employer's website").assertExists()
        compose.onNodeWithText("Go to the employer's website").performClick()
        settle()

        // nextStartedActivity takes the next recorded start intent off the shadow's queue.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://employer.example/apply", opened.dataString)
        assertTrue(applied)
        // Clicking the button also dismisses the dialog.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ApplyOutsideOlxDialogFragment })
    }
}
