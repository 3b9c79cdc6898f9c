/*
 * Launches CandidateProfileActivity on the profile tab against a StandInServer built from a
 * modified copy of the shared data file. The profile starts at 85% complete. The test adds an
 * interest through the InterestEditFragment sheet. It expects the save to open
 * CompletedProfileDialogFragment, and expects that dialog's accept to move the TabLayout to the
 * recommendations tab and close the dialog. Every wait is idleUntil, which runs the main looper in
 * steps; the screens checked are plain views.
 */
package com.syletia.jobs.candidateprofile.impl.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.norravia.delivery.returns.LocalHttpsProxy
import com.syletia.jobs.candidateprofile.impl.R
import com.syletia.jobs.candidateprofile.impl.profile.ui.popup.CompletedProfileDialogFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.ProfileFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.edit.InterestEditFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The candidate profile's popups in the program's graph: a save after which the server counts the profile complete
 * opens the completed-profile dialog, whose accept leads to the recommendations (the candidate's preferences are filled).
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CandidateProfilePopupsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Polls at most 600 times, each advancing the looper 50 ms and sleeping 5 ms. That is 30
     * seconds of looper time. The final assertTrue reports a timeout as a failed assertion.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    @Test
    fun `a save that completes the profile opens the completed-profile dialog, whose accept shows the recommendations`() {
        val code = application.getString(pl.tablica.R.string.country_code)
        // The candidate's profile has all but its interests, so the interests' save completes it.
        val data = File.createTempFile("data", ".json").apply { deleteOnExit() }
        // The copy fills basicInfo in place of null and gives languages one entry. Each replace
        // matches exact text, including the newline and indentation. If the source differs, the
        // replace changes nothing and the profile stays incomplete.
        data.writeText(File("stubs/server/data.json").readText().replace("\"basicInfo\": null,\n   \"education\"",
            "\"basicInfo\": {\"firstName\": \"Anna\", \"lastName\": \"Nowak\", \"phoneNumber\": \"500600700\", " +
                "\"emailAddress\": \"anna@example.com\", \"yearOfBirth\": 1995},\n   \"education\"")
            .replace("\"languages\": [],\n   \"skills\": [\"Forklift\"],\n   \"hobby\": null",
                "\"languages\": [{\"language\": \"EN\", \"proficiency\": \"FLUENT\"}],\n   \"skills\": [\"Forklift\"],\n   \"hobby\": null"))
        val server = StandInServer(data)
        LocalHttpsProxy(listOf("careers-api.$code.example")) { method, path, body -> server.answer(method, path, body) }.use {
            // The activity is started directly by its action and package, with tab index 1 (the
            // profile tab).
            val intent = Intent("com.syletia.jobs.candidateprofile.open").setPackage(application.packageName).putExtra("tabChoosen", 1)
            ActivityScenario.launch<CandidateProfileActivity>(intent).use { scenario ->
                lateinit var activity: CandidateProfileActivity
                scenario.onActivity { activity = it }
                val fragments = activity.supportFragmentManager
                idleUntil { fragments.fragments.any { it is ProfileFragment && it.view != null } }
                val tab = fragments.fragments.first { it is ProfileFragment }.requireView()
                // 85% is the completion before the save; waiting for it means the profile has
                // loaded.
                idleUntil { tab.findViewById<TextView>(R.id.profileCompletionValueTextView).text.toString() == "85%" }
                tab.findViewById<View>(R.id.addInterestsTextViewButton).performClick()
                idleUntil { fragments.fragments.any { it is InterestEditFragment && it.view != null } }
                val sheet = fragments.fragments.first { it is InterestEditFragment }.requireView() as ViewGroup
                (0 until sheet.childCount).map { sheet.getChildAt(it) }.filterIsInstance<EditText>().single().setText("Chess")
                sheet.findViewById<View>(R.id.saveButton).performClick()
                idleUntil { fragments.fragments.any { it is CompletedProfileDialogFragment } }
                // The dialog's view is read from requireDialog, because a DialogFragment's buttons
                // live in its dialog.
                val dialog = (fragments.fragments.first { it is CompletedProfileDialogFragment } as CompletedProfileDialogFragment).requireDialog()
                val accept = dialog.findViewById<TextView>(R.id.acceptButton)
                // The accept button's text is checked to read Check recommendations, since the
                // candidate's preferences are filled.
                idleUntil { accept.text.toString() == "Check recommendations" }
                accept.performClick()
                // Accepting selects tab 0, and the dialog must then leave the fragment manager.
                idleUntil { activity.findViewById<TabLayout>(R.id.tabs).selectedTabPosition == 0 }
                idleUntil { fragments.fragments.none { it is CompletedProfileDialogFragment } }
            }
        }
    }
}
