/*
 * Runs the ad report flow end to end. A plain activity calls AbuseActivity.startAbuseActivity, the
 * recorded intent is launched in a scenario, and the screen's data binding is read back from its
 * content view. report waits for two reasons from the server, picks the first and checks that a
 * too-short description is not sent. It then sends the given description and hands the finished or
 * still open screen to the caller's checks. The second test reports the same ad twice and clears
 * the toasts between, so the second answer can be told apart from the first.
 */
package pl.velvolin.activities.abuse

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.norravia.cee.databinding.ActivityAbuseBinding
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The ad report screen in the program's graph (its view model from Hilt), opened the way the ad page opens it
 * (`AbuseActivity.startAbuseActivity`), against the stand-in server's reasons and reports.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
class AbuseGraphTest {

    /**
     * Idles the main looper with 20 ms sleeps until the condition holds, failing with "timed out"
     * after 60 seconds of real time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the report of [adId], waits for the reasons, picks the first one and sends [description]. */
    private fun report(adId: String, description: String, check: (AbuseActivity, ActivityAbuseBinding) -> Unit) {
        val adPage = Robolectric.buildActivity(Activity::class.java).setup().get()
        AbuseActivity.startAbuseActivity(adPage, adId)
        val intent: Intent = shadowOf(adPage).nextStartedActivity
        ActivityScenario.launch<AbuseActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                // The binding belongs to the first child of the content view; requireNotNull fails
                // if the screen is not bound that way.
                val binding = requireNotNull(DataBindingUtil.getBinding<ActivityAbuseBinding>(root))
                // The server offers two reasons here, and until they arrive the list has no
                // adapter or no items.
                waitFor { (binding.reasonsList.adapter?.itemCount ?: 0) == 2 }
                // No reason has been chosen yet, so done is disabled.
                assertFalse(binding.btnDone.isEnabled)
                // Measured and laid out by hand so that the view holder for position 0 exists to
                // be clicked.
                binding.reasonsList.measure(0, 0)
                binding.reasonsList.layout(0, 0, 1080, 1920)
                requireNotNull(binding.reasonsList.findViewHolderForAdapterPosition(0)).itemView.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(binding.btnDone.isEnabled)
                // Choosing a reason brings up the description field.
                assertEquals(View.VISIBLE, binding.edtDescription.visibility)

                // Too short for the reasons' minimum: nothing is sent, the form stays.
                binding.edtDescription.value = "Scam"
                binding.btnDone.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertFalse(activity.isFinishing)

                binding.edtDescription.value = description
                binding.btnDone.performClick()
                // A send ends either by finishing, on success, or with a toast, on refusal, and
                // the caller's check tells which.
                waitFor { activity.isFinishing || ShadowToast.shownToastCount() > 0 }
                check(activity, binding)
            }
        }
    }

    @Test
    fun `an ad is reported with the chosen reason and a description, and the screen closes with the server's thanks`() =
        report("501", "The seller asks to be paid outside the site") { activity, _ ->
            assertTrue(activity.isFinishing)
            assertEquals("Thank you, your report has been sent", ShadowToast.getTextOfLatestToast())
        }

    @Test
    fun `a second report of the same ad is refused, and the form stays open with the retry message`() {
        // The first report of 502 succeeds and closes the screen.
        report("502", "The photos are taken from another ad") { activity, _ -> assertTrue(activity.isFinishing) }
        // Clears the first report's toast so that the latest toast is the refusal.
        ShadowToast.reset()
        report("502", "The photos are taken from another ad") { activity, binding ->
            assertFalse(activity.isFinishing)
            // The refusal shows the app's try-again string, and the done button stays visible for
            // a retry.
            assertEquals(activity.getString(pl.norravia.cee.R.string.abuse_try_again), ShadowToast.getTextOfLatestToast())
            assertEquals(View.VISIBLE, binding.btnDone.visibility)
        }
    }
}
