package com.syletia.olx.monetization.presentation.promote

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import stubs.server.StandInServer

/**
 * The promote screen as My Ads opens it: the owner's actions bar (as the ad page adds it, see OwnerActionsGraphTest)
 * shows the ad from My Ads' gateway, whose promote action opens PromoteAdActivity for the ad; its list of paid features
 * comes from the stand-in server (the gateway's Vases operation, from the data file's offer) and choosing a package
 * goes on to the pay screen with that package.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class PromoteAdGraphTest {

    /** Stands in for the ad page, the owner actions' host (out of the build), as in OwnerActionsGraphTest. */
    class AdPageHost : Fragment() {
        val containerId = View.generateViewId()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = containerId }

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = HiltViewModelFactory.createInternal(requireActivity(), this, arguments, super.defaultViewModelProviderFactory)
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        /** The data file's ad 501 as My Ads' gateway gives it to its owner: active, promotable. */
        private const val AD = """{"__typename":"B2CAd","id":501,"title":"Road bike, aluminium frame","categoryId":3,
            "validTo":"2027-01-10T10:00:00Z","status":"ACTIVE","photos":[],"activatedAt":"2026-12-10T10:00:00Z",
            "createdAt":"2026-12-10T10:00:00Z","vases":[],"delivery":{"hasDelivery":false,"rock":null},
            "stats":{"views":10,"observed":2,"phones":1,"status":"OK"},"messageCounters":{"total":0},"price":"1200",
            "priceType":"price","currency":"PLN","canRefreshForFree":false,"daysToExpire":27,"editable":true,
            "salary":null,"isPartnerAd":false,"vasRecommendation":null,"reposting":false,"isJob":false,
            "categoryLevels":[{"id":3,"name":"Home and garden","level":"l1"}],"salario":null,"autoReposting":null,
            "hasSellerTakeRate":false}"""

        private lateinit var server: LocalHttpsProxy

        /** My Ads' own calls (the owner's ad, the verification check) answered here; all others by the stand-in server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            val standIn = StandInServer()
            server = LocalHttpsProxy(null) { method, path, body ->
                val operation = runCatching { Json.parseToJsonElement(body).jsonObject["operationName"]?.jsonPrimitive?.content }.getOrNull()
                when {
                    operation == "GetAd" -> 200 to """{"data":{"b2c":{"ad":$AD}}}"""
                    path.endsWith("/adverts/501/verification/") -> 200 to """{"data":{"need_sms_verification":false}}"""
                    else -> standIn.answer(method, path, body)
                }
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; server saw ${server.requests}" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The intent that the owner's promote action starts, from the actions bar of the ad 501. */
    private fun promoteFromMyAds(): Intent {
        val host: FragmentActivity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val page = AdPageHost().apply { arguments = bundleOf("adId" to "501", "adStatus" to "ACTIVE") }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val ownerActions = MyAdsWidgetsProviderImpl().provideOwnerActionsFragment(null)
        page.childFragmentManager.beginTransaction().replace(page.containerId, ownerActions).commitNow()
        waitFor("the owner's actions") { compose.onAllNodesWithTag("PROMOTE").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("PROMOTE").performClick()
        var started: Intent? = null
        waitFor("the promote screen") { shadowOf(host).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun `My Ads' promote opens the ad's paid features from the server, and choosing a package goes on to pay for it`() {
        val intent = promoteFromMyAds()
        assertEquals(PromoteAdActivity::class.java.name, intent.component?.className)
        assertEquals(501, intent.getIntExtra("ad_id", 0))

        val promote = Robolectric.buildActivity(PromoteAdActivity::class.java, intent).setup().get()
        waitFor("the offer") { compose.onAllNodesWithText("TOP ad for 7 days").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ROAD BIKE, ALUMINIUM FRAME").assertExists()
        compose.onNodeWithText("Single features").assertExists()

        compose.onNodeWithText("TOP ad for 7 days").performClick()
        compose.onNodeWithText("Choose for", substring = true).performClick()
        var pay: Intent? = null
        waitFor("the pay screen") { shadowOf(promote).nextStartedActivity?.also { pay = it } != null }
        assertEquals("com.syletia.olx.monetization.presentation.pricings.PayActivity", pay!!.component?.className)
        assertEquals(listOf("bundle_optimum"), pay!!.getStringArrayListExtra("product_ids"))
        assertEquals(501, pay!!.getIntExtra("ad_id", 0))
    }
}
