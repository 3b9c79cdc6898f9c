package com.syletia.jobs.ad.impl.jobad.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.norravia.apprating.AppRatingActivity
import com.norravia.homefeed.HomeFeedFragment
import com.norravia.testing.extensions.overrideLaquesisFlags
import com.norravia.testing.extensions.waitForText
import com.norravia.ui.R
import com.syletia.jobs.ad.impl.jobad.ui.views.JOB_AD_APPLY_BUTTON
import com.syletia.jobs.employerprofile.publicprofile.ui.EmployerProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.velvolin.activities.AdActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The job ad page in the program's own graph against the stand-in server (stubs/server): a job ad of the data file,
 * tapped on the home feed, asks for the ad page (`Actions.adOpen`), whose pager shows the job ad's fragment; signed in, it
 * shows the candidate's latest application to the ad.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
class JobAdStandInGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** The device is online (Robolectric's network has no internet capability), as the feed's paging checks. */
    @Before
    fun online() {
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The ad page that the job ad [title], tapped on the home feed, asks for, as the program opens it. */
    private fun openFromHomeFeed(title: String): AdActivity {
        val homeController = Robolectric.buildActivity(AppRatingActivity::class.java).setup()
        val home = homeController.get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFeedFragment()).commitNow()
        val feed = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        compose.waitUntil(60_000) {
            ShadowLooper.idleMainLooper()
            runCatching { compose.onNode(feed).performScrollToNode(hasText(title)) }.isSuccess
        }
        compose.onNodeWithText(title).performClick()
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shadowOf(home).peekNextStartedActivity() != null }
        val adPage = shadowOf(home).nextStartedActivity
        assertEquals("pl.velvolin.activities.AdActivity.open", adPage.action)
        assertEquals("601", adPage.getStringExtra("adId"))
        // The ad page covers the home tab; its texts leave the screen.
        homeController.pause().stop().destroy()
        return Robolectric.buildActivity(AdActivity::class.java, adPage).setup().get()
    }

    @Test
    fun `a job ad tapped on the home feed opens with its title, its employer and the apply button, its employer's box the profile`() {
        compose.overrideLaquesisFlags("!!jobs-6268")
        val host = openFromHomeFeed("Taxi driver")
        compose.waitForText("Beep Taxi")
        compose.onNodeWithText("Taxi driver").assertExists()
        // The data file records no page views of the ad: its counter shows none counted
        compose.waitForText("Views: 0")
        // The employer's other job ad of the data file, among the seller's ads
        compose.onNodeWithText("Warehouse worker").performScrollTo().assertExists()
        compose.onNodeWithTag(JOB_AD_APPLY_BUTTON).assertExists()
        // With the employer profile on (JOBS-6268), a tap on the employer's box's "See company profile" opens the profile.
        // The text's own node is tapped: Robolectric measures text narrow, so the row's centre falls on its "NEW" chip.
        compose.onNodeWithText(application.getString(R.string.jobs_see_company_profile)).performScrollTo()
        compose.onNodeWithText(application.getString(R.string.jobs_see_company_profile), useUnmergedTree = true).performClick()
        ShadowLooper.idleMainLooper()
        val profile = generateSequence { shadowOf(host).nextStartedActivity }
            .single { application.packageManager.resolveActivity(it, 0)?.activityInfo?.name == EmployerProfileActivity::class.java.name }
        assertEquals("uuid-3001" to "3001", profile.getStringExtra("employerUuid") to profile.getStringExtra("employerId"))
    }

    @Test
    fun `a signed-in candidate's job ad page shows the day of the candidate's latest application to it`() {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        openFromHomeFeed("Taxi driver")
        // the data file's application to the ad, sent on 10 December 2026
        compose.waitForText(application.getString(pl.tablica.R.string.cp_ma_last_application_date, "10.12.2026"))
    }
}
