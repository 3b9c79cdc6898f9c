package com.syletia.jobs.ad.impl.applysuccesspage

import android.app.Activity
import android.content.Intent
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
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.homefeed.HomeFeedFragment
import com.norravia.testing.extensions.waitForText
import com.syletia.jobs.ad.impl.applysuccesspage.ui.ApplySuccessPageActivity
import com.syletia.jobs.ad.impl.jobad.ui.views.JOB_AD_APPLY_BUTTON
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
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
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The apply success page as a job ad of the home feed opens it once its apply form returns sent, against the stand-in server: the
 * page's card asks for the section that the candidate's profile lacks (the driving licences), and a licence chosen
 * there is saved to the server and shown back.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
// The JDK's TLS, whose trust store the local server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ApplySuccessPageActivityGraphTest {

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

    companion object {
        private lateinit var server: StandInServer
        private lateinit var proxy: LocalHttpsProxy

        /** Installed before the application starts, so that the clients it builds at start go through it too. */
        @BeforeClass
        @JvmStatic
        fun start() {
            // The candidate has not applied to the taxi driver's ad yet and has never answered the driving licences.
            val data = File.createTempFile("data", ".json").apply { deleteOnExit() }
            data.writeText(File("stubs/server/data.json").readText()
                .replace("{\"id\": \"application-601\", \"status\": \"FOR_CONTACT\", \"adId\": \"601\", \"createdAt\": \"2026-12-10T10:00:00Z\"}, ", "")
                .replaceFirst("\"drivingLicense\": [\"B\"],", "\"drivingLicense\": null,"))
            server = StandInServer(data)
            proxy = LocalHttpsProxy(null) { method, path, body -> server.answer(method, path, body) }
        }

        @AfterClass
        @JvmStatic
        fun stop() = proxy.close()
    }

    @Test
    fun `a sent application opens the success page on the profile's missing section, whose answer the server keeps`() {
        // The job ad as the home feed opens it
        val homeController = Robolectric.buildActivity(AppRatingActivity::class.java).setup()
        val home = homeController.get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFeedFragment()).commitNow()
        val feed = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        compose.waitUntil(60_000) {
            ShadowLooper.idleMainLooper()
            runCatching { compose.onNode(feed).performScrollToNode(hasText("Taxi driver")) }.isSuccess
        }
        compose.onNodeWithText("Taxi driver").performClick()
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shadowOf(home).peekNextStartedActivity() != null }
        val adPage = shadowOf(home).nextStartedActivity
        homeController.pause().stop().destroy()
        val adController = Robolectric.buildActivity(AdActivity::class.java, adPage).setup()
        val host = adController.get()
        compose.waitForText("Beep Taxi")
        // The candidate signs in before applying (the job ad's apply button asks a signed-in user).
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        compose.onNodeWithTag(JOB_AD_APPLY_BUTTON).performClick()
        // The screens that the ad page started for a result, the first that [matches] (those before it are dropped)
        fun startedForResult(matches: (Intent) -> Boolean): Intent {
            var found: Intent? = null
            compose.waitUntil(30_000) {
                ShadowLooper.idleMainLooper()
                found = generateSequence { shadowOf(host).nextStartedActivityForResult }.map { it.intent }.firstOrNull(matches)
                found != null
            }
            return found!!
        }
        val applyForm = startedForResult { it.action == "com.syletia.jobs.applyform.open" }
        shadowOf(host).receiveResult(applyForm, Activity.RESULT_OK, null)
        val successPage = startedForResult { it.component?.className == ApplySuccessPageActivity::class.java.name }
        // The ad page leaves the screen under the success page.
        adController.pause().stop().destroy()

        Robolectric.buildActivity(ApplySuccessPageActivity::class.java, successPage).setup()
        compose.waitForText("Your application has been sent")
        compose.onNodeWithText("+ Add driving licence").performScrollTo().performClick()
        compose.onNodeWithText("C").performScrollTo().performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitForText("Changes saved")

        val profile = server.answer("POST", "/graphql", """{"operationName":"CandidateProfile","variables":{}}""").second
        assertTrue(profile, "\"drivingLicense\":[\"C\"]" in profile)
        // The card shows the licence as the server keeps it.
        compose.waitForText("C")
    }
}
