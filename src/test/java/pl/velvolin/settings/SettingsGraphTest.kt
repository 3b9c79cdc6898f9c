/*
 * Drives SettingsActivity under Robolectric at a fixed phone-sized screen and checks its
 * RecyclerView rows for a signed-in and a signed-out user. For the signed-in user it then follows
 * the phone row into ChangePhoneNumberActivity and submits the form twice. waitFor moves the main
 * looper along until a condition holds and then asserts it. rows lays the list out by hand and
 * reads each child as a TextView. withText finds the success message by its text.
 */
package pl.velvolin.settings

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.legacy.widgets.inputs.api.InputTextEdit
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.settings.profile.phone.ChangePhoneNumberActivity
import pl.velvolin.start.StandInServerRunner

/**
 * The older settings screen (SettingsActivity with SettingsFragment) through the graph: its rows follow the account's
 * settings from the stand-in server, and its phone row opens the phone change, which checks the number before it asks
 * the site to keep it.
 */
@RunWith(StandInServerRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class SettingsGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Up to 600 rounds of 50 ms looper time with a 20 ms sleep. The final assertTrue fails the
     * test if done never turned true.
     */
    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun rows(list: RecyclerView): List<String> {
        // Measuring, then laying out at 1080 by 2000 pixels, makes the RecyclerView create
        // children only for the rows that fit. childCount counts only those, so rows past that
        // height would be missing.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // Every child must be a TextView, or the cast throws.
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Returns the first view at or below this one whose text contains the given text, ignoring
     * case, or null when there is none.
     */
    private fun View.withText(text: String): View? =
        arrayListOf<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    @Test
    fun `a signed-in user's rows come from the account's settings, and the phone row changes the phone number`() {
        // A user id and a user type make the user signed in; the signed-out test sets neither.
        UserNameManager(application).apply { setUserId("1001"); setUserType("private") }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.list)
        // More than one item means the account's settings have arrived; a single row is what the
        // signed-out list shows.
        waitFor { list.adapter?.itemCount ?: 0 > 1 }
        assertEquals(
            listOf("Edit profile", "Change password", "Change phone number", "Change email", "Notifications", "Dark mode",
                "Settings delete account"),
            rows(list),
        )

        // Child 2 is the third row, Change phone number, in the order asserted above.
        list.getChildAt(2).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        // Resolving the intent through the package manager checks that a declared activity
        // receives it, not only that some intent was started.
        assertEquals(ChangePhoneNumberActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val screen = Robolectric.buildActivity(ChangePhoneNumberActivity::class.java, intent).setup().get()
        assertEquals("Change phone number", screen.title)
        val phone = screen.findViewById<InputTextEdit>(R.id.newPhone)
        val save = screen.findViewById<Button>(R.id.doneButton)

        // Not a phone number: the form keeps it and sends nothing.
        phone.value = "call me"
        save.performClick()
        // When nothing is sent there is no state to wait for, so the test runs a fixed 40 rounds,
        // about 2 seconds of looper time, before checking that the message is absent.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals(null, screen.window.decorView.withText("Phone number changed"))

        phone.value = "600 700 800"
        save.performClick()
        // The success text appears only after the server's answer comes back, hence the wait.
        waitFor { screen.window.decorView.withText("Phone number changed") != null }
    }

    @Test
    fun `a signed-out user sees only the dark mode row`() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.list)
        // One idle runs what is already posted; the signed-out list is checked right away, with no
        // wait for a server.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Dark mode"), rows(list))
    }
}
