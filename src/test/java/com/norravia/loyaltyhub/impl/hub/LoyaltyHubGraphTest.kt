package com.norravia.loyaltyhub.impl.hub

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.myolx.impl.domain.model.LoyaltyHubMenuItemType
import com.norravia.myolx.impl.domain.model.LoyaltyHubMyOlxMenuContentItem
import com.norravia.myolx.impl.ui.content.ClickHandlerProvider
import com.norravia.myolx.impl.ui.handler.ProfileMenuClickHandler
import dagger.hilt.android.EntryPointAccessors
import io.mockk.mockk
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner
import pl.velvolin.start.StartProgram

/**
 * The loyalty hub as the program opens it: My OLX's rewards item (its click handler from the application's graph) starts
 * the hub's intent, which the manifest resolves to LoyaltyHubActivity; the hub, with its view models from the graph, asks the
 * stand-in server for the user's opt-in status and sections and shows the data file's points balance, and a reward's
 * discount in the currency that the server's search parameters' definitions name.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class LoyaltyHubGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `My OLX's rewards item opens the hub, which shows the points balance from the server and the rewards in its currency`() {
        // the start's search parameters' definitions, with their currencies, before the hub takes its currency map
        StartProgram.awaitCurrencies()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EntryPointAccessors.fromApplication(application, ClickHandlerProvider::class.java)
            .clickHandlerFactory.create(ProfileMenuClickHandler(NoProfileScreen, mockk(relaxed = true)))
            .handleMenuClick(host, LoyaltyHubMyOlxMenuContentItem(0, LoyaltyHubMenuItemType.LOYALTY_HUB_BALANCE)) { }
        val intent: Intent = checkNotNull(shadowOf(host).nextStartedActivity)
        assertEquals(application.packageName, intent.`package`)
        val target = requireNotNull(application.packageManager.resolveActivity(intent, 0)) { "nothing handles $intent" }
        assertEquals(LoyaltyHubActivity::class.java.name, target.activityInfo.name)

        // a reward's amount, joined to its currency's symbol
        val withCurrency = hasText("\u2060", substring = true)
        ActivityScenario.launch<LoyaltyHubActivity>(intent.setClassName(application, target.activityInfo.name)).use {
            compose.waitUntil(60_000) {
                ShadowLooper.idleMainLooper()
                compose.onAllNodes(hasText("1250")).fetchSemanticsNodes().isNotEmpty() &&
                    compose.onAllNodes(withCurrency).fetchSemanticsNodes().isNotEmpty()
            }
            // the currency of the server's search parameters' definitions
            compose.onNode(withCurrency).assertTextContains("5 \u2060zł", substring = true)
        }
    }

    /** The profile item's launcher: the rewards item never uses it. */
    private object NoProfileScreen : ActivityResultLauncher<Unit>() {
        override fun launch(input: Unit, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        override val contract: ActivityResultContract<Unit, *>
            get() = error("not used")
    }
}
