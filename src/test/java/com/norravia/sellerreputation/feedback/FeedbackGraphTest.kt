/*
 * Runs the feedback flow end to end under Robolectric. FeedbackHelperImpl builds the intent, and
 * FeedbackActivity pages through view-based fragments in a ViewPager: intro, item, bought, rating
 * slider, comment. After the last page a Compose screen thanks the buyer and offers the next
 * pending feedback from the runner's server. The test reads each page fresh because the pager
 * swaps fragments as it moves. Clicking Rate on the offer starts another FeedbackActivity with the
 * next feedback id and finishes this one.
 */
package com.norravia.sellerreputation.feedback

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.norravia.common.legacy.adapters.DirectFragmentStatePagerAdapter
import com.norravia.sellerreputation.R
import com.norravia.sellerreputation.feedback.ui.FeedbackActivity
import com.norravia.testing.extensions.overrideLaquesisFlags
import com.norravia.testing.extensions.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * The feedback flow about a seller as FeedbackHelper opens it (the intent that FeedbackController starts from a
 * feedback push): its pages, view model and services come from the graph, and the stand-in server takes the feedback
 * and answers the buyer's other pending feedbacks.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class FeedbackGraphTest {

    /**
     * The rule launches no activity itself; it finds the Compose content that FeedbackActivity
     * later sets.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * A getter, so every read builds a new intent. Its tracking info carries feedback id "f-1", so
     * the next flow's id can be checked against it.
     */
    private val intent: Intent
        get() = FeedbackHelperImpl().getCollectFlowIntent(
            application, "Marek", null, false,
            FeedbackTrackingInfo(FeedbackSource.Push.value, "1001", "2101", "501", "3", "Road bike", null, "f-1")
        )

    @Test
    fun `the buyer says bought, rates and comments, the feedback is sent and the next seller to rate is offered`() {
        // The flag override runs before the activity is built below, which is when the flow
        // starts.
        compose.overrideLaquesisFlags("!!decision-825")
        // Resolving through the package manager checks the manifest entry, so a wrong component or
        // filter fails here before any UI is built.
        assertEquals(FeedbackActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // Idles the main looper so pending page changes and fragment views settle. It then returns
        // the view of the fragment at the pager's current item; the !! and requireView fail at
        // once if that fragment or its view is missing.
        fun page(): View {
            ShadowLooper.idleMainLooper()
            return (pager.adapter as DirectFragmentStatePagerAdapter<*>).getFragmentFromPosition(pager.currentItem)!!.requireView()
        }

        assertEquals("How was your experience with Marek?", page().findViewById<TextView>(R.id.feedbackTitle).text.toString())
        page().findViewById<View>(R.id.nextButton).performClick()
        assertEquals("Road bike", page().findViewById<TextView>(R.id.adText).text.toString())
        page().findViewById<View>(R.id.boughtButton).performClick()

        val rating = page()
        // On the rating page, next stays disabled until a rating is chosen.
        assertFalse(rating.findViewById<View>(R.id.nextButton).isEnabled)
        val slider = rating.findViewById<SeekBar>(R.id.ratingSlider)
        // Calls the slider's listener directly with progress 2 and fromUser true, as a user drag
        // would; the test expects progress 2 to show "Great".
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, 2, true)
        assertEquals("Great", page().findViewById<TextView>(R.id.ratingText).text.toString())
        page().findViewById<View>(R.id.nextButton).performClick()

        page().findViewById<EditText>(R.id.textInputField).setText("Quick and friendly")
        // Clicking next on the comment page is the step that sends the feedback to the server.
        page().findViewById<View>(R.id.nextButton).performClick()

        // From here the screen is Compose, so waits go through the compose rule rather than
        // page().
        compose.waitForText("Thank you for your feedback!")
        compose.waitForText("How was your experience with Ewa?")
        compose.onNodeWithText("Rate").performClick()
        val next = shadowOf(application).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, next.component?.className)
        // The started intent carries tracking info for "f-2", the server's other pending feedback.
        // The finishing check shows the old activity hands over instead of staying on the back
        // stack.
        assertEquals("f-2", next.getParcelableExtra<FeedbackTrackingInfo>("tracking_info")?.feedbackId)
        assertTrue(activity.isFinishing)
    }
}
