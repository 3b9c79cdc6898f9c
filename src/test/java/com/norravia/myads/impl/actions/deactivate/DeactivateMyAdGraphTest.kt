package com.norravia.myads.impl.actions.deactivate

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.apprating.AppRatingActivity
import com.norravia.myads.impl.MyAdsActiveAdGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * Deactivating an ad from a link (the links' routing, out of the build, calls DeactivateMyAdActivity's starter): the
 * screen, titled with the ad, asks why, deactivates the ad on My Ads' gateway (the stand-in server's UpdateAd) and
 * closes once the confirmation is done.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class DeactivateMyAdGraphTest : MyAdsActiveAdGraph() {

    @Test
    fun `a link's deactivation asks why, deactivates the ad and closes when done`() {
        val host = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        DeactivateMyAdActivity.startActivity(host, "504", "Mountain bike for kids")
        val intent = myAds.started(host, "the deactivation screen")

        val screen = Robolectric.buildActivity(DeactivateMyAdActivity::class.java, intent).setup().get()
        assertEquals("Mountain bike for kids", screen.supportActionBar?.subtitle)
        myAds.waitFor("the reasons") { compose.onAllNodesWithText("Sold elsewhere").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sold elsewhere").performClick()
        compose.onNodeWithText("Deactivate").performClick()
        myAds.waitFor("the confirmation") { compose.onAllNodesWithText("Ad deactivated").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Done").performClick()
        myAds.waitFor("the screen to close") { screen.isFinishing }
    }
}
