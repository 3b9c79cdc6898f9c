package com.norravia.myads.impl.list

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.myads.impl.MyAdsActiveAdGraph
import com.norravia.myolx.impl.ui.MyOlxTestTags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.fragments.dialogs.DiscountDialogFragment
import pl.velvolin.start.AppStartRunner
import pl.velvolin.start.MyAccountTab

/**
 * My Ads' list as My OLX opens it (`Actions.myAdsOpen` with the active tab): the screen that the manifest gives the
 * action shows the account's active ads of the stand-in server (the data file's 504). Signed in, the My account tab's
 * discount opens it with the account's discount banner, which opens the discount's dialog.
 */
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class MyAdsListGraphTest : MyAdsActiveAdGraph() {

    @Test
    fun `My Ads opens from its action with the account's ads of the tab`() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val intent = Actions.myAdsOpen(application, "active")
        val screen = application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertEquals(MyAdsListActivity::class.java.name, screen)

        Robolectric.buildActivity(MyAdsListActivity::class.java, intent.setClassName(application, screen!!)).setup()
        myAds.waitFor("the account's ads") {
            compose.onAllNodesWithText("Mountain bike for kids").fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun `the My account tab's discount opens My Ads, whose discount banner opens the discount's dialog`() {
        val tab = MyAccountTab(compose)
        val main = tab.openSignedIn()
        tab.waitFor("the discount") { compose.onAllNodesWithTag(MyOlxTestTags.DISCOUNT_HEADER).fetchSemanticsNodes().isNotEmpty() }
        val intent = tab.started(main, "My Ads' intent") { compose.onNodeWithTag(MyOlxTestTags.DISCOUNT_HEADER).performClick() }
        val list = tab.start(intent) as FragmentActivity
        assertEquals(MyAdsListActivity::class.java, list.javaClass)
        tab.waitFor("the discount banner") { compose.onAllNodesWithTag("myAds_discountBanner").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("myAds_discountBanner").performClick()

        var dialog: View? = null
        tab.waitFor("the discount's dialog") {
            dialog = list.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DiscountDialogFragment>().firstOrNull()?.view
            dialog != null
        }
        assertEquals("-20%", dialog!!.findViewById<TextView>(R.id.percent).text.toString())
        assertEquals("Your discount on paid features\nActive for:", dialog!!.findViewById<TextView>(R.id.description).text.toString())
        assertTrue(dialog!!.findViewById<TextView>(R.id.daysValue).text.isNotEmpty())
        // opened from My Ads, the dialog offers no way to My Ads
        assertFalse(dialog!!.findViewById<View>(R.id.featureAdsButton).isShown)
    }
}
