/*
 * Drives the candidate profile activity under the program's own application class, opened on its
 * second tab. A local HTTPS proxy records every call to the jobs API host, and a StandInServer
 * answers it. For each test, withProfileTab builds this setup and waits until the tab's fragment
 * has a view and its experience list has rows. It then passes the activity, the tab's root view
 * and the growing list of sent bodies to the test. Assertions match sent bodies on their GraphQL
 * operation names, and each one runs only after the wait that makes its data present.
 */
package com.syletia.jobs.candidateprofile.impl.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.norravia.delivery.returns.LocalHttpsProxy
import com.syletia.jobs.candidateprofile.impl.R
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.ProfileFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.edit.InterestEditFragment
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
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
 * The candidate profile opened on its profile tab (`tabChoosen`), in the program's graph: the profile's sections from
 * the stand-in server on the jobs API's host, and an edit sheet that sends its change and reloads the profile.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileTabGraphTest {

    /**
     * Creates no content of its own; the composition, if any, comes from the launched activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Polls up to 600 times. Each round advances the main looper by 50 ms of virtual time and
     * sleeps 5 ms of real time so work on other threads can progress, about 30 s of looper time in
     * all. If the condition never holds, the final assertTrue fails the test rather than letting
     * it go on silently.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    /**
     * Casts every attached child to TextView, so it suits only lists whose row roots are
     * TextViews, and it sees only rows currently laid out, not the adapter's full item count.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    private fun withProfileTab(block: (CandidateProfileActivity, View, List<String>) -> Unit) {
        // The host name is built from the country code resource, so only requests to that one host
        // reach the handler below.
        val code = application.getString(pl.tablica.R.string.country_code)
        val server = StandInServer()
        // The proxy's handler appends from its own thread while the test reads on the test thread,
        // hence a copy-on-write list.
        val sent = CopyOnWriteArrayList<String>()
        // Each body is recorded before the server answers it, so a request shows up in sent even
        // if its answer later fails to parse.
        LocalHttpsProxy(listOf("careers-api.$code.example")) { method, path, body ->
            sent += body
            server.answer(method, path, body)
        }.use {
            // tabChoosen counts from zero, so 1 opens the second tab; setPackage keeps the action
            // resolved inside this app.
            val intent = Intent("com.syletia.jobs.candidateprofile.open").setPackage(application.packageName).putExtra("tabChoosen", 1)
            ActivityScenario.launch<CandidateProfileActivity>(intent).use { scenario ->
                lateinit var activity: CandidateProfileActivity
                scenario.onActivity { activity = it }
                val tabs = activity.findViewById<TabLayout>(R.id.tabs)!!
                // Waits in order: tab selected, then the fragment's view, then bound rows; each
                // later step relies on the earlier one having passed.
                idleUntil { tabs.selectedTabPosition == 1 }
                idleUntil { activity.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
                // requireView throws if the view is gone; the previous wait has already seen it
                // attached.
                val tab = activity.supportFragmentManager.fragments.first { it is ProfileFragment }.requireView()
                // Rows in the experience list are taken as the sign that the profile query has
                // answered and been bound.
                idleUntil { tab.findViewById<RecyclerView>(R.id.experienceRecyclerView).childCount > 0 }
                block(activity, tab, sent)
            }
        }
    }

    @Test
    fun `the profile tab shows the candidate's profile from the server`() = withProfileTab { _, tab, sent ->
        assertTrue(sent.any { "\"operationName\":\"CandidateProfile\"" in it })
        assertEquals(listOf("Courier\n03.2015 - …"), texts(tab.findViewById(R.id.experienceRecyclerView)))
        // Education is waited on separately because its list may bind after experience.
        idleUntil { tab.findViewById<RecyclerView>(R.id.educationRecyclerView).childCount == 1 }
        assertEquals(listOf("Technical school\n2010 - 2014"), texts(tab.findViewById(R.id.educationRecyclerView)))
        assertEquals(listOf("B"), texts(tab.findViewById(R.id.drivingLicenceRecyclerView)))
        // The completion value is shown as a whole percentage followed by the sign.
        assertEquals("57%", tab.findViewById<TextView>(R.id.profileCompletionValueTextView).text.toString())
    }

    @Test
    fun `the interests sheet sends the typed interests and the tab shows them once reloaded`() = withProfileTab { activity, tab, sent ->
        tab.findViewById<View>(R.id.addInterestsTextViewButton).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is InterestEditFragment && it.view != null } }
        // The sheet's root is cast to ViewGroup so its direct children can be scanned for the
        // single EditText.
        val sheet = activity.supportFragmentManager.fragments.first { it is InterestEditFragment }.requireView() as ViewGroup
        (0 until sheet.childCount).map { sheet.getChildAt(it) }.filterIsInstance<EditText>().single().setText("Chess")
        // Saving sends the mutation and then reloads the profile, which the two waits below
        // observe in that order.
        sheet.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { sent.any { "\"operationName\":\"SaveHobby\"" in it } }
        // last picks the most recent save, so an earlier save with other input would not satisfy
        // this check.
        assertTrue(sent.last { "SaveHobby" in it }.contains("\"input\":\"Chess\""))
        idleUntil { tab.findViewById<TextView>(R.id.interestsTextView).text.toString() == "Chess" }
        // Two profile queries: the initial load and the reload after the save.
        assertEquals(2, sent.count { "\"operationName\":\"CandidateProfile\"" in it })
    }
}
