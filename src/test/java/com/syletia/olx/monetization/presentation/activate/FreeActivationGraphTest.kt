/*
 * Checks that deactivating an ad removes it from the server's search and that its free activation
 * puts it back. A single MyAdsOwnerActions is created before the test and closed after it. Its
 * status is changed between the two halves so that the owner's actions bar offers ACTIVATE for the
 * finished ad. found() asks the server directly through answer(...) rather than reading the UI, so
 * each assertion checks server state. The order matters: deactivate, confirm in the Compose
 * dialog, set FINISHED, open ActivateActivity from the returned intent, then search again.
 */
package com.syletia.olx.monetization.presentation.activate

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.syletia.olx.monetization.presentation.MyAdsOwnerActions
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
 * The account's active ad 504 deactivated from My Ads' owner's actions leaves the stand-in server's search, and its
 * free activation (ActivateActivity, as the finished ad's activate action opens it) brings it back.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class FreeActivationGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var myAds: MyAdsOwnerActions

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The title's words are what the search query in found() matches, and ACTIVE status is
            // what the test relies on to be offered DEACTIVATE.
            myAds = MyAdsOwnerActions(status = "ACTIVE", daysToExpire = 27, adId = 504, title = "Mountain bike for kids")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = myAds.close()
    }

    /** The ids of the server's search for the ad's words. */
    private fun found() = Json.parseToJsonElement(myAds.standIn.answer("GET", "/api/v1/offers/?query=mountain+bike", "").second)
        .jsonObject.getValue("data").jsonArray.map { it.jsonObject.getValue("id").jsonPrimitive.content }

    /**
     * Passes the text to myAds.waitFor as the label for a timeout; the condition holds once at
     * least one node with that text exists, not exactly one.
     */
    private fun waitForText(text: String) = myAds.waitFor(text) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `a deactivated ad leaves the search, and its free activation brings it back`() {
        // This baseline shows the search finds only ad 504 beforehand, so the empty list later is
        // caused by the deactivation.
        assertEquals(listOf("504"), found())

        myAds.click(compose, "DEACTIVATE")
        // The deactivation first asks for a reason, so the reason option must appear before it can
        // be picked and the dialog confirmed.
        waitForText("Sold here")
        compose.onNodeWithText("Sold here").performClick()
        compose.onNodeWithText("Deactivate").performClick()
        waitForText("Ad deactivated")
        // This is read only after "Ad deactivated" is shown, so the server has already handled the
        // deactivation request.
        assertEquals(emptyList<String>(), found())

        // This must be set before open, since the bar's actions are built from this status and
        // ACTIVATE is what the test opens.
        myAds.status = "FINISHED"
        val intent = myAds.open(compose, "ACTIVATE", "the activate screen")
        Robolectric.buildActivity(ActivateActivity::class.java, intent).setup()
        // The activate screen's paid-feature offer appearing marks the activation as done before
        // the search is checked again.
        waitForText("TOP ad for 7 days")
        assertEquals(listOf("504"), found())
    }
}
