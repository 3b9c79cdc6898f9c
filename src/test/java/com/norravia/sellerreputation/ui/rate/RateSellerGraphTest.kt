/*
 * Rates a seller through RateSellerActivity, opened by ShowRateSellerContract for rating "r-1".
 * The runner's server serves that rating and its tags and accepts the sent rating. The test picks
 * a low rating, must choose a negative tag before sending is enabled, then checks the result
 * screen and RESULT_OK. It then destroys the form and opens it again to see the already-rated
 * state, so the send's effect on the server carries over to the second open.
 */
package com.norravia.sellerreputation.ui.rate

import android.app.Activity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norravia.design.components.OLX_RATING_BAR_TAG
import com.norravia.testing.extensions.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * Rating a seller as the program opens it: the pending ratings list's "Rate" launches [ShowRateSellerContract]; the
 * form's view model and repositories come from the graph, and the stand-in server answers the ratings service with
 * its data file's pending rating and tags, and takes the rating.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class RateSellerGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Idles the main looper after each test so work the test left posted runs before the next test
     * starts.
     */
    @After
    fun idle() {
        ShadowLooper.idleMainLooper()
    }


    /**
     * Builds the intent with the contract for "r-1" and checks that the manifest resolves it. It
     * returns the controller so a test can drive the activity's lifecycle.
     */
    private fun open(): ActivityController<RateSellerActivity> {
        val intent = ShowRateSellerContract.createIntent(application, ShowRateSellerContract.Params("r-1"))
        assertEquals(RateSellerActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(RateSellerActivity::class.java, intent).setup()
    }

    @Test
    fun `a low rating needs a negative tag, is sent and shows its result, and the same rating can't be sent again`() {
        val form = open()
        compose.waitForText("Red bike")
        compose.onNodeWithText("Anna").assertExists()

        // Clicks the rating bar's second clickable child; the test expects this choice to show the
        // "Bad" label.
        compose.onNodeWithTag(OLX_RATING_BAR_TAG).onChildren().filter(hasClickAction())[1].performClick()
        compose.waitForText("Bad")
        // With this low rating the positive tag is not offered.
        compose.onNodeWithText("Fast shipping").assertDoesNotExist()
        // Sending stays disabled until a tag from the negative set is chosen.
        compose.onNodeWithText("Send rating").assertIsNotEnabled()
        compose.onNodeWithText("Item not as described").performClick()
        compose.onNodeWithText("Send rating").assertIsEnabled().performClick()

        compose.waitForText("Thank you for your honest rating")
        compose.onNodeWithText("Back to the homepage").assertExists()
        compose.onNodeWithText("Rate the next seller").assertDoesNotExist()
        // After the send, the activity has set RESULT_OK as its result for the launching list.
        assertEquals(Activity.RESULT_OK, shadowOf(form.get()).resultCode)
        // Takes the first form through pause, stop and destroy so it is gone before the second
        // open.
        form.pause().stop().destroy()

        open()
        // Opening the same rating id again now gets the already-rated answer from the server.
        compose.waitForText("You have already rated this seller")
        compose.onNodeWithText("See sellers to rate").assertExists()
    }
}
