package com.syletia.olx.monetization.presentation.extend

import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.syletia.olx.monetization.R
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
 * Extending an ad about to expire as My Ads opens it: the owner's actions bar (as in PromoteAdGraphTest) shows the
 * ad, whose extend action opens ExtendAdActivity; the stand-in server answers that the ad's packet must be paid, the
 * screen offers the packet's single ad and packages, the single ad shows the server's single variants, and choosing
 * one goes on through the paid features to the pay screen with the single ad and the feature.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class ExtendAdGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        /** The account's ad 505 active, two days before it expires. */
        private lateinit var myAds: MyAdsOwnerActions

        @BeforeClass
        @JvmStatic
        fun startServer() {
            myAds = MyAdsOwnerActions(status = "ACTIVE", daysToExpire = 2, adId = 505, title = "Gravel bike, steel frame")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = myAds.close()
    }

    @Test
    fun `My Ads' extend offers the ad's packet from the server, and its single ad goes on to pay for it`() {
        val intent = myAds.open(compose, "EXTEND", "the extend screen")
        assertEquals(ExtendAdActivity::class.java.name, intent.component?.className)
        assertEquals(505, intent.getIntExtra("ad_id", 0))

        val extend = Robolectric.buildActivity(ExtendAdActivity::class.java, intent).setup().get()
        myAds.waitFor("the ways to pay") { compose.onAllNodesWithText("Single ad").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Package").assertExists()
        compose.onNodeWithText("Single ad").performClick()
        compose.onNodeWithText("Choose and see the price").performClick()

        val choose = { extend.findViewById<Button>(R.id.chooseCta) }
        myAds.waitFor("the single ads") { choose()?.isShown == true }
        assertEquals("Choose for 9,99 zł", choose().text.toString())
        choose().performClick()

        myAds.waitFor("the paid features") { compose.onAllNodesWithText("TOP ad for 7 days").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("TOP ad for 7 days").performClick()
        compose.onNodeWithText("Choose for", substring = true).performClick()
        val pay = myAds.started(extend, "the pay screen")
        assertEquals("com.syletia.olx.monetization.presentation.pricings.PayActivity", pay.component?.className)
        assertEquals(listOf("bundle_optimum", "nnl_single_business"), pay.getStringArrayListExtra("product_ids"))
        assertEquals(505, pay.getIntExtra("ad_id", 0))
    }
}
