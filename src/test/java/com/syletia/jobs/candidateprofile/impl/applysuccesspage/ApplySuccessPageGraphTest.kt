/*
 * Drives the sheet that AttachCvActivity's candidateProfileHelper builds for a job ad after an
 * application is sent, with the app's HTTPS requests passed through LocalHttpsProxy to
 * StandInServer and recorded. The test shows the sheet and waits for the activity's
 * RecommendationsViewModel to reach Success. It then checks the settings and recommendations the
 * view model holds and which request was sent. Last, it clicks through to the applications tab and
 * reads the intent that the click started.
 */
package com.syletia.jobs.candidateprofile.impl.applysuccesspage

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.norravia.common.data.openapi.Ad
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.useraccounts.profile.cv.settings.AttachCvActivity
import com.syletia.jobs.candidateprofile.impl.profile.ui.CandidateProfileAdapter.CandidateProfileTabs
import com.syletia.jobs.candidateprofile.impl.recommendations.RecommendationsViewModel
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The apply success page in the program's graph: the sheet that the candidate profile helper hands the job ad
 * once an application is sent, its settings and recommendations from the stand-in server.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ApplySuccessPageGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Polls for up to 60 seconds. Each poll first advances the main looper by 50 ms so that posted
     * work runs; without that the condition could never change.
     */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    @Test
    fun `the sent application's page loads the candidate's settings and recommendations, and opens the applications tab`() {
        val server = StandInServer()
        val sent = CopyOnWriteArrayList<String>()
        LocalHttpsProxy(null) { method, path, body ->
            sent += body.ifEmpty { path }
            server.answer(method, path, body)
        }.use {
            val activity = Robolectric.buildActivity(AttachCvActivity::class.java).setup().get()
            // The !! fails the test at once if the helper returns null instead of a sheet.
            val sheet = activity.candidateProfileHelper.getApplyFormSentDialog(Ad(id = "42", title = "Courier"), false)!!
            sheet.show(activity.supportFragmentManager, null)

            // The view model is taken from the activity's store, so the checks read the instance
            // that the activity holds.
            val vm = ViewModelProvider(activity)[RecommendationsViewModel::class.java]
            waitUntil { vm.uiState.value == RecommendationsViewModel.UiState.Success }
            compose.onNodeWithText("Your application has been sent").assertExists()
            assertTrue(sent.any { "\"operationName\":\"CandidateProfileSettings\"" in it })
            assertEquals(true, vm.candidateProfileSettings.value?.dashboardEnabled)
            // Recommendations are compared by ad id and in order: 601, then 602.
            assertEquals(listOf("601", "602"), vm.candidateProfileRecommendations.value?.map { it.adId })

            compose.onNodeWithText("View my applications").performClick()
            // The click is expected to dismiss the sheet. Waiting until it is no longer added
            // gives the next activity's start time to be recorded before it is read.
            waitUntil { !sheet.isAdded }
            val applications = shadowOf(activity).nextStartedActivity
            assertEquals("com.syletia.jobs.candidateprofile.open", applications.action)
            // The tab travels as the ordinal of APPLICATIONS_TAB under the extra spelled
            // tabChoosen. A default of -1 makes a missing extra fail the comparison.
            assertEquals(CandidateProfileTabs.APPLICATIONS_TAB.ordinal, applications.getIntExtra("tabChoosen", -1))
        }
    }
}
