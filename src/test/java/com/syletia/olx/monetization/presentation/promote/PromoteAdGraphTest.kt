package com.syletia.olx.monetization.presentation.promote

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.syletia.olx.monetization.presentation.MyAdsOwnerActions
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The promote screen as My Ads opens it: the owner's actions bar (as the ad page adds it, see OwnerActionsGraphTest)
 * shows the ad from My Ads' gateway, whose promote action opens PromoteAdActivity for the ad; its list of paid features
 * comes from the stand-in server (the gateway's Vases operation, from the data file's offer) and choosing a package
 * goes on to the pay screen with that package.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class PromoteAdGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        /** The ad 501 active, promotable. */
        private lateinit var myAds: MyAdsOwnerActions

        @BeforeClass
        @JvmStatic
        fun startServer() {
            myAds = MyAdsOwnerActions(status = "ACTIVE", daysToExpire = 27)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = myAds.close()
    }

    @Test
    fun `My Ads' promote opens the ad's paid features from the server, and choosing a package goes on to pay for it`() {
        val intent = myAds.open(compose, "PROMOTE", "the promote screen")
        assertEquals(PromoteAdActivity::class.java.name, intent.component?.className)
        assertEquals(501, intent.getIntExtra("ad_id", 0))

        val promote = Robolectric.buildActivity(PromoteAdActivity::class.java, intent).setup().get()
        myAds.waitFor("the offer") { compose.onAllNodesWithText("TOP ad for 7 days").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ROAD BIKE, ALUMINIUM FRAME").assertExists()
        compose.onNodeWithText("Single features").assertExists()

        compose.onNodeWithText("TOP ad for 7 days").performClick()
        compose.onNodeWithText("Choose for", substring = true).performClick()
        val pay = myAds.started(promote, "the pay screen")
        assertEquals("com.syletia.olx.monetization.presentation.pricings.PayActivity", pay.component?.className)
        assertEquals(listOf("bundle_optimum"), pay.getStringArrayListExtra("product_ids"))
        assertEquals(501, pay.getIntExtra("ad_id", 0))
    }
}
