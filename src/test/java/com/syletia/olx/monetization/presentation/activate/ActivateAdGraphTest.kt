package com.syletia.olx.monetization.presentation.activate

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
 * Activating an unpaid ad as My Ads opens it: the owner's actions bar (as in PromoteAdGraphTest) shows the unpaid ad,
 * whose activate action opens ActivateActivity; the stand-in server answers that the ad's packet must be paid, the
 * screen offers the packet's single ad and packages, the packages show the server's variants, and choosing one goes on
 * through the paid features to the pay screen with the package and the feature.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class ActivateAdGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        /** The account's ad 505 unpaid. */
        private lateinit var myAds: MyAdsOwnerActions

        @BeforeClass
        @JvmStatic
        fun startServer() {
            myAds = MyAdsOwnerActions(status = "UNPAID", daysToExpire = 27, adId = 505, title = "Gravel bike, steel frame")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = myAds.close()
    }

    @Test
    fun `My Ads' activate offers the ad's packet from the server, and a package goes on to pay for it`() {
        val intent = myAds.open(compose, "ACTIVATE", "the activate screen")
        assertEquals(ActivateActivity::class.java.name, intent.component?.className)
        assertEquals(505, intent.getIntExtra("ad_id", 0))

        val activate = Robolectric.buildActivity(ActivateActivity::class.java, intent).setup().get()
        myAds.waitFor("the ways to pay") { compose.onAllNodesWithText("Package").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Single ad").assertExists()
        compose.onNodeWithText("Package").performClick()
        compose.onNodeWithText("Choose and see the price").performClick()

        val choose = { activate.findViewById<Button>(R.id.chooseCta) }
        myAds.waitFor("the packages") { choose()?.isShown == true }
        assertEquals("Choose for 39,99 zł", choose().text.toString())
        choose().performClick()

        myAds.waitFor("the paid features") { compose.onAllNodesWithText("TOP ad for 7 days").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("TOP ad for 7 days").performClick()
        compose.onNodeWithText("Choose for", substring = true).performClick()
        val pay = myAds.started(activate, "the pay screen")
        assertEquals("com.syletia.olx.monetization.presentation.pricings.PayActivity", pay.component?.className)
        assertEquals(listOf("bundle_optimum", "nnl_package_5"), pay.getStringArrayListExtra("product_ids"))
        assertEquals(505, pay.getIntExtra("ad_id", 0))
    }
}
