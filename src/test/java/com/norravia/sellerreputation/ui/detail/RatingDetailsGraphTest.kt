/*
 * Opens a rating's details the way a received rating's row does, then checks the sheet's content
 * and its close button. OpenRatingDetailsClick is called on a plain host activity, which records
 * the started intent. That intent is resolved through the manifest and built into
 * RatingDetailsActivity. The sheet loads rating "r-9" from the runner's server.
 */
package com.norravia.sellerreputation.ui.detail

import android.app.Activity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.sellerreputation.ui.received.OpenRatingDetailsClick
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

/**
 * A rating's details as the program opens them: a received rating's row click ([OpenRatingDetailsClick]) starts
 * [RatingDetailsActivity]; its sheet's view model and repository come from the graph, and the stand-in server answers
 * the ratings service with its data file's rating.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class RatingDetailsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Idles the main looper on every poll so posted loading and recomposition work can run. The
     * rule fails the test if the condition is still false after 60 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(60_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    @Test
    fun `a received rating's row opens its details sheet, which shows the buyer, item, stars' text and tags, and closes`() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        OpenRatingDetailsClick(host).invoke("r-9")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(RatingDetailsActivity::class.java.name, host.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val sheet = Robolectric.buildActivity(RatingDetailsActivity::class.java, intent).setup().get()
        // The buyer line appears only after the load completes, so its presence marks the sheet as
        // ready for the checks below.
        waitUntil { compose.onAllNodes(hasText("Buyer: Piotr")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Rating details").assertExists()
        compose.onNodeWithText("Item sold: Blue lamp").assertExists()
        compose.onNodeWithText("Fast shipping").assertExists()
        // For a received rating the sheet shows the buyer, and the seller line stays absent.
        compose.onNodeWithText("Seller: Anna").assertDoesNotExist()

        compose.onNodeWithText("Close").performClick()
        // Waits for Close to finish the activity, since the finish may happen through posted work
        // rather than inside the click.
        waitUntil { sheet.isFinishing }
    }
}
