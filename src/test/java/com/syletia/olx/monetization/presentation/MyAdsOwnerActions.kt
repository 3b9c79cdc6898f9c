package com.syletia.olx.monetization.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

/**
 * The data file's ad [adId] ([title]) as its owner sees it in My Ads, for the tests of the screens that its actions
 * open: My Ads' own calls (the owner's ad as its gateway gives it, with [status] and [daysToExpire]; the verification
 * check) are answered here, all others by the stand-in server ([standIn]); [click] clicks one of the owner's actions,
 * [open] one that starts a screen.
 */
class MyAdsOwnerActions(
    var status: String,
    private val daysToExpire: Int,
    private val adId: Int = 501,
    private val title: String = "Road bike, aluminium frame",
) : AutoCloseable {

    /** Stands in for the ad page, the owner actions' host (out of the build), as in OwnerActionsGraphTest. */
    class AdPageHost : Fragment() {
        val containerId = View.generateViewId()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = containerId }

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = HiltViewModelFactory.createInternal(requireActivity(), this, arguments, super.defaultViewModelProviderFactory)
    }

    private val ad get() = """{"__typename":"B2CAd","id":$adId,"title":"$title","categoryId":3,
        "validTo":"2027-01-10T10:00:00Z","status":"$status","photos":[],"activatedAt":"2026-12-10T10:00:00Z",
        "createdAt":"2026-12-10T10:00:00Z","vases":[],"delivery":{"hasDelivery":false,"rock":null},
        "stats":{"views":10,"observed":2,"phones":1,"status":"OK"},"messageCounters":{"total":0},"price":"1200",
        "priceType":"price","currency":"PLN","canRefreshForFree":false,"daysToExpire":$daysToExpire,"editable":true,
        "salary":null,"isPartnerAd":false,"vasRecommendation":null,"reposting":false,"isJob":false,
        "categoryLevels":[{"id":3,"name":"Home and garden","level":"l1"}],"salario":null,"autoReposting":null,
        "hasSellerTakeRate":false}"""

    val standIn = StandInServer()
    private val server = LocalHttpsProxy(null) { method, path, body ->
        val operation = runCatching { Json.parseToJsonElement(body).jsonObject["operationName"]?.jsonPrimitive?.content }.getOrNull()
        when {
            operation == "GetAd" -> 200 to """{"data":{"b2c":{"ad":$ad}}}"""
            path.endsWith("/adverts/$adId/verification/") -> 200 to """{"data":{"need_sms_verification":false}}"""
            else -> standIn.answer(method, path, body)
        }
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; server saw ${server.requests}" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    fun started(from: Activity, what: String): Intent {
        var started: Intent? = null
        waitFor(what) { shadowOf(from).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /** Clicks the owner's [action] (its tag) on the actions bar of the ad, in a new host activity, which it returns. */
    fun click(compose: ComposeTestRule, action: String): FragmentActivity {
        val host: FragmentActivity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val page = AdPageHost().apply { arguments = bundleOf("adId" to "$adId", "adStatus" to status) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val ownerActions = MyAdsWidgetsProviderImpl().provideOwnerActionsFragment(null)
        page.childFragmentManager.beginTransaction().replace(page.containerId, ownerActions).commitNow()
        waitFor("the owner's actions") { compose.onAllNodesWithTag(action).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(action).performClick()
        return host
    }

    /** The intent that the owner's [action] (its tag) starts, from the actions bar of the ad. */
    fun open(compose: ComposeTestRule, action: String, what: String): Intent = started(click(compose, action), what)

    override fun close() = server.close()
}
