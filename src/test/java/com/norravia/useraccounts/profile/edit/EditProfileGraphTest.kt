/*
 * Drives the profile edit end to end in Robolectric. It signs an account in by writing its id and
 * type through UserNameManager, opens the settings activity and clicks the first list row, then
 * checks which activity the started intent resolves to. It then builds EditProfileActivity
 * directly from the profile contract's intent. The Compose rule is created empty, so it finds
 * whatever composition the activities set up. The name field is the single node with a set-text
 * action, and each save is judged by the text that appears on screen afterwards.
 */
package com.norravia.useraccounts.profile.edit

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norravia.useraccounts.profile.user.OpenUserProfileActivityContract
import com.norravia.useraccounts.profile.user.UserProfileActivity
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.settings.SettingsActivity
import pl.velvolin.start.StandInServerRunner

/**
 * The profile edit from the older settings screen's "Edit profile" row through the graph against the stand-in server:
 * it shows the account's name, the site refuses a name too short on its field, and keeps a new one, which the account
 * then gives.
 */
@RunWith(StandInServerRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class EditProfileGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Polls for up to 60 seconds. Each poll first advances the paused main looper by 50 ms;
     * without that, nothing queued on the main thread, such as posted work or delivered network
     * replies, would run between checks.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * Waits until at least one semantics node shows exactly this text, whichever composition it
     * belongs to.
     */
    private fun waitForText(text: String) = waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `the name is refused when too short on its field, and a new one is kept as the account's`() {
        UserNameManager(application).apply { setUserId("1001"); setUserType("private") }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.list)
        // The settings list fills asynchronously, so the test waits for more than one item. A
        // missing adapter counts as zero items.
        waitUntil { (list.adapter?.itemCount ?: 0) > 1 }
        // A RecyclerView in an activity that is never drawn has no children until it is measured
        // and laid out. Without these two calls, getChildAt(0) would return null; a 1080 by 2000
        // pixel box leaves room for the first rows.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()
        // nextStartedActivity pops the intent Robolectric recorded instead of launching it, so the
        // next activity has to be built by hand.
        val intent = shadowOf(settings).nextStartedActivity
        // In Poland the profile entry opens the new profile; the editor opens where the new one is off.
        assertEquals(UserProfileActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        Robolectric.buildActivity(EditProfileActivity::class.java, OpenUserProfileActivityContract(false).createIntent(application, Unit)).setup()
        waitForText("Anna")

        // performTextReplacement overwrites the field instead of appending, so each attempt holds
        // only the name given here.
        compose.onNode(hasSetTextAction()).performTextReplacement("A")
        compose.onNodeWithTag(TAG_SAVE_BUTTON).performClick()
        waitForText("The name must be at least 2 characters long.")

        compose.onNode(hasSetTextAction()).performTextReplacement("Anna K")
        compose.onNodeWithTag(TAG_SAVE_BUTTON).performClick()
        waitForText("Changes saved")
        // The saved name is read back from the server's own profile endpoint, so the check does
        // not rest on the screen alone; the JSON is matched as plain text.
        assertTrue(URL("https://api.example/api/v1/users/me/").readText().contains("\"name\":\"Anna K\""))
    }
}
