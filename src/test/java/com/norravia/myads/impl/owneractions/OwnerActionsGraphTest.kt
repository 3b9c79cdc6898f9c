package com.norravia.myads.impl.owneractions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norravia.apprating.AppRatingActivity
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.myads.impl.MyAdsWidgetsProviderImpl
import com.norravia.phoneverification.impl.PhoneVerificationFragment
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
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
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The owner's actions bar as the ad page adds it (My Ads' widget provider's fragment, in the page's child fragment
 * manager, sharing the page's view model store), in the program's graph: the fragment's helper and navigation come from
 * the fragment component, its view model (My Ads' repository, the SMS verification check, the actions repository) from
 * the view model component, and their calls go to a local server (the app's HTTPS calls go to it).
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class OwnerActionsGraphTest {

    /**
     * Stands in for the ad page (`AdFragment`, out of the build), the host the provider's fragment is made for: its
     * arguments carry the ad, and its view models come from Hilt's factory, as a Hilt fragment's do.
     */
    class AdPageHost : Fragment() {
        val containerId = View.generateViewId()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = containerId }

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = HiltViewModelFactory.createInternal(requireActivity(), this, arguments, super.defaultViewModelProviderFactory)
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var screen: org.robolectric.android.controller.ActivityController<AppRatingActivity>
    private lateinit var activity: FragmentActivity
    private lateinit var ownerActions: Fragment

    companion object {
        private var graphqlCalls = 0
        private var verificationNeeded = false
        private var adGiven = true
        private var statusAfterAction = "ACTIVE"

        /**
         * The ad on the B2C gateway: active, with a free refresh, until the gateway's second call (the owner's action);
         * then without the free refresh, in [statusAfterAction].
         */
        private fun ad(freeRefresh: Boolean) = """{"__typename":"B2CAd","id":5,"title":"Bike","categoryId":12,
            |"validTo":"2024-06-01T10:00:00Z","status":"${if (graphqlCalls < 2) "ACTIVE" else statusAfterAction}",
            |"photos":["https://img/1"],"activatedAt":"2024-05-01T10:00:00Z",
            |"createdAt":"2024-04-30T10:00:00Z","vases":[],"delivery":{"hasDelivery":false,"rock":null},
            |"stats":{"views":10,"observed":2,"phones":1,"status":"OK"},"messageCounters":{"total":3},"price":"100",
            |"priceType":"price","currency":"PLN","canRefreshForFree":$freeRefresh,"daysToExpire":2,"editable":true,
            |"salary":null,"isPartnerAd":false,"vasRecommendation":null,"reposting":false,"isJob":false,
            |"categoryLevels":[{"id":12,"name":"Bikes","level":"l1"}],"salario":null,"autoReposting":null,
            |"hasSellerTakeRate":false}""".trimMargin()

        private fun answer(method: String, path: String): Pair<Int, String> = when {
            // One answer for GetAd and UpdateAd: each reads its own field.
            method == "POST" && path == "/graphql" -> {
                graphqlCalls++
                val ad = if (adGiven) ad(freeRefresh = graphqlCalls < 2) else "null"
                200 to """{"data":{"b2c":{"ad":$ad,"updateAd":{"status":"SUCCESS","message":null,"activateResult":null}}}}"""
            }
            method == "GET" && path.endsWith("/adverts/5/verification/") ->
                200 to """{"data":{"need_sms_verification":$verificationNeeded}}"""
            else -> 404 to "{}"
        }

        private lateinit var server: LocalHttpsProxy

        /**
         * Installed before the program starts: its REST client, built at the start, takes the JVM's proxy selector and
         * trust store as they are then.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalHttpsProxy(::answer)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Before
    fun resetServer() {
        server.requests.clear()
        graphqlCalls = 0
        verificationNeeded = false
        adGiven = true
        statusAfterAction = "ACTIVE"
    }

    private fun openOwnAd() {
        if (::screen.isInitialized) screen.pause().stop().destroy() else waitForStartCalls()
        screen = Robolectric.buildActivity(AppRatingActivity::class.java).setup()
        activity = screen.get()
        val page = AdPageHost().apply { arguments = bundleOf("adId" to "5", "adStatus" to "ACTIVE") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ownerActions = MyAdsWidgetsProviderImpl().provideOwnerActionsFragment(null)
        page.childFragmentManager.beginTransaction().replace(page.containerId, ownerActions, "OwnerActionsFragment").commitNow()
    }

    /**
     * The program's start calls (configuration, categories, Firebase) go to the local server too, which makes a
     * certificate for each new host in turn: the test begins once they are answered.
     */
    private fun waitForStartCalls() {
        var seen = -1
        val end = System.currentTimeMillis() + 30_000
        while (server.requests.size != seen && System.currentTimeMillis() < end) {
            seen = server.requests.size
            ShadowLooper.idleMainLooper()
            Thread.sleep(2_000)
        }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) {
                "timed out waiting for $what; server saw ${server.requests}; screen ${activity.window.decorView.texts()}"
            }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun shows(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun `an owner's ad shows its actions, and editing opens posting's editor for the ad`() {
        openOwnAd()
        waitFor("the actions") { shows("EDIT") }
        listOf("GO_TO_STATS", "EDIT", "DEACTIVATE", "PROMOTE", "EXTEND", "REFRESH_FOR_FREE", "REPOSTING_ENABLE")
            .forEach { assertTrue(it, shows(it)) }

        compose.onNodeWithTag("EDIT").performClick()
        var editor: android.content.Intent? = null
        waitFor("the editor") { shadowOf(activity).nextStartedActivity?.also { editor = it } != null }
        assertEquals("pl.velvolin.activities.PostAdActivity.open", editor!!.action)
        assertEquals(5, editor!!.getIntExtra("adId", 0))
        assertTrue(server.requests.toString(), server.requests.any { it.endsWith("/adverts/5/verification/") })
    }

    @Test
    fun `a free refresh is made on the gateway and the actions reload without it`() {
        openOwnAd()
        waitFor("the actions") { shows("REFRESH_FOR_FREE") }

        compose.onNodeWithTag("REFRESH_FOR_FREE").performClick()
        waitFor("the reloaded actions") { shows("REFRESH") }
        assertTrue(!shows("REFRESH_FOR_FREE"))
        assertEquals(3, graphqlCalls)
    }

    @Test
    fun `deactivating asks why, deactivates on the gateway and the finished ad's actions load`() {
        statusAfterAction = "FINISHED"
        openOwnAd()
        waitFor("the actions") { shows("DEACTIVATE") }

        compose.onNodeWithTag("DEACTIVATE").performClick()
        waitFor("the dialog") { compose.onAllNodesWithText("Sold here").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sold here").performClick()
        compose.onNodeWithText("Deactivate").performClick()
        waitFor("the confirmation") { compose.onAllNodesWithText("Ad deactivated").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Done").performClick()
        waitFor("the finished ad's actions") { shows("ACTIVATE") }
        assertTrue(!shows("DEACTIVATE"))
        assertEquals(3, graphqlCalls)
    }

    @Test
    fun `an owner who must verify the phone is asked to, and an ad the gateway lacks is an error`() {
        verificationNeeded = true
        openOwnAd()
        waitFor("the actions") { shows("PROMOTE") }
        compose.onNodeWithTag("PROMOTE").performClick()
        waitFor("the verification") { ownerActions.childFragmentManager.findFragmentByTag("account_verification") != null }
        assertTrue(ownerActions.childFragmentManager.findFragmentByTag("account_verification") is PhoneVerificationFragment)
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        adGiven = false
        openOwnAd()
        waitFor("the error") { activity.window.decorView.texts().contains("Something went wrong") }
        assertTrue(!shows("EDIT"))
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
