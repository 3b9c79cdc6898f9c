package com.norravia.loyaltyhub.impl.hub

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.myolx.impl.domain.model.LoyaltyHubMenuItemType
import com.norravia.myolx.impl.domain.model.LoyaltyHubMyOlxMenuContentItem
import com.norravia.myolx.impl.ui.content.ClickHandlerProvider
import com.norravia.myolx.impl.ui.handler.ProfileMenuClickHandler
import dagger.hilt.android.EntryPointAccessors
import io.mockk.mockk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * The loyalty hub as the program opens it: My OLX's rewards item (its click handler from the application's graph) starts
 * the hub's intent, which the manifest resolves to LoyaltyHubActivity; the hub, with its view models from the graph, asks a
 * local server for the user's opt-in status and sections and shows the points balance.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class LoyaltyHubGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private lateinit var server: LocalHttpsProxy

    private fun answer(method: String, path: String): Pair<Int, String> = when ("$method ${path.substringBefore("?")}") {
        "GET /loyalty-points/v1/opt-in" -> 200 to """{"data":{"status":"OPTED_IN","variant":{"id":"A","pointsPerCurrency":1},
            |"metadata":{"pointsForJoining":100}}}""".trimMargin()
        "GET /loyalty-points/v1/balance" -> 200 to """{"data":{"balance":4321}}"""
        "GET /loyalty-points/v2/active-rewards" -> 200 to """{"data":[]}"""
        "GET /loyalty-points/v2/challenges" -> 200 to """{"data":[]}"""
        "GET /loyalty-points/v2/redeemable-items" -> 200 to """{"data":[]}"""
        "POST /loyalty-points/v1/log-visit" -> 200 to "{}"
        else -> 404 to "{}"
    }

    @Before
    fun startServer() {
        server = LocalHttpsProxy(::answer)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun `My OLX's rewards item opens the hub, which shows the points balance from the server`() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EntryPointAccessors.fromApplication(application, ClickHandlerProvider::class.java)
            .clickHandlerFactory.create(ProfileMenuClickHandler(NoProfileScreen, mockk(relaxed = true)))
            .handleMenuClick(host, LoyaltyHubMyOlxMenuContentItem(0, LoyaltyHubMenuItemType.LOYALTY_HUB_BALANCE)) { }
        val intent: Intent = checkNotNull(shadowOf(host).nextStartedActivity)
        assertEquals(application.packageName, intent.`package`)
        val target = requireNotNull(application.packageManager.resolveActivity(intent, 0)) { "nothing handles $intent" }
        assertEquals(LoyaltyHubActivity::class.java.name, target.activityInfo.name)

        ActivityScenario.launch<LoyaltyHubActivity>(intent.setClassName(application, target.activityInfo.name)).use {
            compose.waitUntil(60_000) {
                ShadowLooper.idleMainLooper()
                compose.onAllNodes(hasText("4321")).fetchSemanticsNodes().isNotEmpty()
            }
        }
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /loyalty-points/v1/balance") })
    }

    /** The profile item's launcher: the rewards item never uses it. */
    private object NoProfileScreen : ActivityResultLauncher<Unit>() {
        override fun launch(input: Unit, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        override val contract: ActivityResultContract<Unit, *>
            get() = error("not used")
    }
}
