package com.syletia.olx.monetization.presentation.extend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.syletia.olx.monetization.R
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
 * Extending an ad about to expire as My Ads opens it: the owner's actions bar (as in PromoteAdGraphTest) shows the
 * ad, whose extend action opens ExtendAdActivity; the stand-in server answers that the ad's packet must be paid, the
 * screen offers the packet's single ad and packages, the single ad shows the server's single variants, and choosing
 * one goes on through the paid features to the pay screen with the single ad and the feature.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class ExtendAdGraphTest {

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
        /** The data file's ad 501 as My Ads' gateway gives it to its owner: active, two days before it expires. */
        private const val AD = """{"__typename":"B2CAd","id":501,"title":"Road bike, aluminium frame","categoryId":3,
            "validTo":"2027-01-10T10:00:00Z","status":"ACTIVE","photos":[],"activatedAt":"2026-12-10T10:00:00Z",
            "createdAt":"2026-12-10T10:00:00Z","vases":[],"delivery":{"hasDelivery":false,"rock":null},
            "stats":{"views":10,"observed":2,"phones":1,"status":"OK"},"messageCounters":{"total":0},"price":"1200",
            "priceType":"price","currency":"PLN","canRefreshForFree":false,"daysToExpire":2,"editable":true,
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

    private fun started(from: Activity, what: String): Intent {
        var started: Intent? = null
        waitFor(what) { shadowOf(from).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /** The intent that the owner's extend action starts, from the actions bar of the ad 501. */
    private fun extendFromMyAds(): Intent {
        val host: FragmentActivity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val page = AdPageHost().apply { arguments = bundleOf("adId" to "501", "adStatus" to "ACTIVE") }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val ownerActions = MyAdsWidgetsProviderImpl().provideOwnerActionsFragment(null)
        page.childFragmentManager.beginTransaction().replace(page.containerId, ownerActions).commitNow()
        waitFor("the owner's actions") { compose.onAllNodesWithTag("EXTEND").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("EXTEND").performClick()
        return started(host, "the extend screen")
    }

    @Test
    fun `My Ads' extend offers the ad's packet from the server, and its single ad goes on to pay for it`() {
        val intent = extendFromMyAds()
        assertEquals(ExtendAdActivity::class.java.name, intent.component?.className)
        assertEquals(501, intent.getIntExtra("ad_id", 0))

        val extend = Robolectric.buildActivity(ExtendAdActivity::class.java, intent).setup().get()
        waitFor("the ways to pay") { compose.onAllNodesWithText("Single ad").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Package").assertExists()
        compose.onNodeWithText("Single ad").performClick()
        compose.onNodeWithText("Choose and see the price").performClick()

        val choose = { extend.findViewById<Button>(R.id.chooseCta) }
        waitFor("the single ads") { choose()?.isShown == true }
        assertEquals("Choose for 9,99 zł", choose().text.toString())
        choose().performClick()

        waitFor("the paid features") { compose.onAllNodesWithText("TOP ad for 7 days").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("TOP ad for 7 days").performClick()
        compose.onNodeWithText("Choose for", substring = true).performClick()
        val pay = started(extend, "the pay screen")
        assertEquals("com.syletia.olx.monetization.presentation.pricings.PayActivity", pay.component?.className)
        assertEquals(listOf("bundle_optimum", "nnl_single_business"), pay.getStringArrayListExtra("product_ids"))
        assertEquals(501, pay.getIntExtra("ad_id", 0))
    }
}
