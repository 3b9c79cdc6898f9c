package com.syletia.jobs.ad.impl.applysuccesspage

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.norravia.apprating.AppRatingActivity
import com.norravia.common.data.openapi.Ad
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.Language
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LanguageDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LanguagesProficiency
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationRange
import com.syletia.jobs.ad.impl.applysuccesspage.ui.ApplySuccessPageViewModel
import com.syletia.jobs.ad.impl.applysuccesspage.ui.ApplySuccessPageViewModel.UiState
import com.syletia.jobs.ad.model.JobAd
import com.syletia.jobs.ad.model.JobAdFormattedDetails
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The apply success page's view model in the program's graph, for a job ad of the data file, against the stand-in
 * server: the page's details and the candidate's profile load, and a section saved is read back.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ApplySuccessPageViewModelGraphTest {

    /**
     * Makes up to 600 attempts. Each one advances the main looper by 50 ms of looper time, checks
     * the condition, then sleeps 20 ms of real time for work off the main thread. The sleeps alone
     * add up to about 12 s before "timed out" is thrown.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    /**
     * Null for any state other than Success, so the waits can call it while the page is still
     * loading.
     */
    private fun ApplySuccessPageViewModel.success() = uiState.value as? UiState.Success

    @Test
    fun `the page loads the ad's recommendations and the candidate's profile, and a language saved is read back`() {
        // The UK locale fixes month names and date wording, for example an experience range
        // reading "March 2015 – Present".
        Locale.setDefault(Locale.UK)
        val jobAd = JobAd(id = "601", title = "Taxi driver", jobAdFormattedDetails = JobAdFormattedDetails(), ad = Ad(id = "601"))
        // The ad and the listing flag go into the activity's intent as extras under these keys.
        val intent = Intent().putExtra("JobAd", jobAd).putExtra("isFromListing", false)
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java, intent).setup().get()
        // ViewModelProvider(activity) creates the model through the activity's default factory,
        // scoped to that activity.
        val viewModel = ViewModelProvider(activity)[ApplySuccessPageViewModel::class.java]

        viewModel.loadApplySuccessPageDetails()
        // Any state other than Loading ends the wait, success or not.
        waitUntil { viewModel.uiState.value !is UiState.Loading }
        val loaded = viewModel.success() ?: error("${viewModel.uiState.value}")
        val profile = loaded.candidateProfileData!!
        assertEquals(LocationDetails("Krakow", 8959, 0, LocationRange.THIRTY_KM), profile.locationDetails)
        assertEquals(listOf("Forklift"), profile.candidateProfileDetails.skillsList)
        assertEquals("March 2015 – Present", profile.candidateProfileDetails.experienceDetailsList!!.single().dateRange)
        // Recommendation ids are compared in the order the state holds them.
        assertEquals(listOf("601", "602"), loaded.applySuccessPageDetails.gqlRecommendationsList.map { it.adId })
        assertTrue(loaded.applySuccessPageDetails.isRecommendationsOptedIn)

        // The language and level are given by their English labels, which map to Language.EN and
        // FLUENT, as the assertion below expects.
        viewModel.saveLanguages(listOf("English" to "Fluent"))
        // Waits for the saved language to appear in the state, not just for the state to change.
        waitUntil { viewModel.success()?.candidateProfileData?.candidateProfileDetails?.languageDetailsList?.isNotEmpty() == true }
        assertEquals(listOf(LanguageDetails(Language.EN, LanguagesProficiency.FLUENT)),
            viewModel.success()!!.candidateProfileData!!.candidateProfileDetails.languageDetailsList)
    }
}
