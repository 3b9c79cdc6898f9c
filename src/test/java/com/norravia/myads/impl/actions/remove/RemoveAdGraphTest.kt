package com.norravia.myads.impl.actions.remove

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.syletia.olx.monetization.presentation.MyAdsOwnerActions
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * Removing the account's finished ad 504 from the owner's actions bar (hosted as in OwnerActionsGraphTest): the remove
 * action asks to confirm, the confirmation removes the ad at My Ads' gateway (the stand-in server's UpdateAd) and the
 * ad's page closes; a removal that the gateway refuses (the ad is gone) shows the connection error and keeps the page.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class RemoveAdGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var myAds: MyAdsOwnerActions

        @BeforeClass
        @JvmStatic
        fun startServer() {
            myAds = MyAdsOwnerActions(status = "FINISHED", daysToExpire = 0, adId = 504, title = "Mountain bike for kids")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = myAds.close()
    }

    private fun served() = myAds.standIn.answer("GET", "/api/v1/offers/504/", "").first

    private fun confirmRemoval(): AlertDialog {
        myAds.waitFor("the remove dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(
            "Do you really want to remove this ad for good?",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString(),
        )
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return dialog
    }

    @Test
    fun `removing asks to confirm, removes the ad at the gateway and closes its page, a refused removal keeps it`() {
        assertEquals(200, served())
        val page = myAds.click(compose, "REMOVE")
        val dialog = confirmRemoval()
        myAds.waitFor("the page to close") { page.isFinishing }
        assertFalse(dialog.isShowing)
        assertEquals(404, served())
        // The closed page's actions bar leaves the screen, so that the next page's is the only one.
        page.supportFragmentManager.run { beginTransaction().remove(fragments.first()).commitNow() }

        val again = myAds.click(compose, "REMOVE")
        confirmRemoval()
        myAds.waitFor("the connection error") { again.window.decorView.texts().contains("Connection error") }
        assertFalse(again.isFinishing)
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
