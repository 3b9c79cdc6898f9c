package com.norravia.useraccounts.profile.cv.settings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.profile.ui.CandidateProfileAdapter.CandidateProfileTabs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/** The CV settings screen in the program's own graph: its candidate-profile helper opens the profile's CV section. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class AttachCvActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `going on to the candidate profile opens its profile tab scrolled to the CV`() {
        ActivityScenario.launch(AttachCvActivity::class.java).use { scenario ->
            compose.onNodeWithText(application.getString(R.string.cp_ma_go_to_cp)).performClick()
            scenario.onActivity {
                val started = shadowOf(it).nextStartedActivity
                assertEquals("com.syletia.jobs.candidateprofile.open", started.action)
                assertEquals(CandidateProfileTabs.PROFILE_TAB.ordinal, started.getIntExtra("tabChoosen", -1))
                assertTrue(started.getBooleanExtra("scrollToBottom", false))
            }
        }
    }
}
