package com.norravia.myads.impl.bulk.actions.manage

import android.app.Application
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.myads.impl.R
import com.norravia.myads.impl.bulk.actions.ui.BulkActionsActivity
import com.norravia.myads.impl.list.MyAdsListActivity
import com.norravia.myads.impl.list.MyAdsListFragment
import com.norravia.myads.impl.list.MyAdsViewModel
import com.norravia.ui.R as UiR
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * Manage delivery as the program opens it: My Ads' active list offers it in its bulk sheet to a seller of KYC tier 0
 * or above (here the data file's account, paying in); the account's active ad (the data file's 504, without delivery)
 * gets a parcel weight of 2 kg, which the save sends to the stand-in server, and the list opened again reads it back.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class ManageDeliveryGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var server: LocalHttpsProxy

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val payingIn = """{"kyc_accounts":{"u-1001":{"status":{"status":"PAY_IN_ONLY","accountType":"private-seller",
                "kycState":{"status":"VERIFICATION_NEEDED"}}}}}"""
            server = LocalHttpsProxy(null, StandInServer(given = payingIn)::answer)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; server saw ${server.requests}" }
            // Compose's clock (the list's debounce of the visible ads) and the looper's move on together.
            compose.mainClock.advanceTimeBy(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun `a seller of KYC tier 0 sets an ad's delivery from My Ads' bulk sheet, and the list reads it back`() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val myAds = Robolectric.buildActivity(
            MyAdsListActivity::class.java,
            Actions.myAdsOpen(application, "active").setClass(application, MyAdsListActivity::class.java)
        ).setup().get()
        // The list's bar offers the bulk sheet once its state gives the entries: the manage item's view takes the tap.
        val list = myAds.supportFragmentManager.fragments.filterIsInstance<MyAdsListFragment>().single()
        val state = ViewModelProvider(list)[MyAdsViewModel::class.java].adsState
        val toolbar = myAds.findViewById<Toolbar>(UiR.id.toolbar)
        waitFor("the list's manage item") { toolbar.menu.findItem(R.id.manage)?.actionView?.hasOnClickListeners() == true }
        assertTrue(state.value.bulkActionsMenu!!.showManageDelivery)
        toolbar.menu.findItem(R.id.manage).actionView!!.findViewById<TextView>(R.id.menuOption).performClick()
        waitFor("the bulk sheet") { shown("Manage delivery") }
        compose.onNodeWithText("Manage delivery").performClick()
        val manageDelivery = shadowOf(myAds).nextStartedActivity
        assertEquals(BulkActionsActivity::class.java.name, manageDelivery.component?.className)

        Robolectric.buildActivity(BulkActionsActivity::class.java, manageDelivery).setup()
        waitFor("the ad without delivery") { shown("Turn on delivery") }
        compose.onNodeWithText("Turn on delivery").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("2")
        compose.onNodeWithText("Apply").performClick()
        waitFor("the weight chosen") { shown("Not saved yet") }
        compose.onNodeWithText("Save changes").performClick()
        waitFor("the save") { !shown("Save changes") }

        Robolectric.buildActivity(BulkActionsActivity::class.java, manageDelivery).setup()
        waitFor("the saved weight") { shown("2 kg") }
        assertFalse(shown("Not saved yet"))
    }
}
