package com.norravia.ad.ui.widgets

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.data.openapi.Ad
import com.norravia.delivery.returns.ui.overview.ReturnsOverviewHostActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The ad page's delivery prices (AdDeliveryPricesFragment, as the ad page adds it) on a screen of the program's graph,
 * against the stand-in server: for an ad with delivery, checkout's costs of the ad (the price without delivery and the
 * delivery's).
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class AdDeliveryPricesGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `an ad with delivery shows its costs with delivery`() {
        UserNameManager(ApplicationProvider.getApplicationContext<TablicaApplication>()).apply { setUserType("private"); setUserId("1001") }
        val host = Robolectric.buildActivity(ReturnsOverviewHostActivity::class.java).apply { get().setTheme(pl.tablica.R.style.Theme_Olx) }.setup()
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AdDeliveryPricesFragment.getInstance(Ad(id = "501"))).commitNow()

        // The item's 1 200 and the service fee's 2,99 without the delivery, then the delivery's 12,99.
        compose.waitUntil(60_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(hasText("+ delivery from 12,99", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("202,99", substring = true).assertExists()
        compose.onNodeWithText("With delivery").assertExists()
        host.close()
    }
}
