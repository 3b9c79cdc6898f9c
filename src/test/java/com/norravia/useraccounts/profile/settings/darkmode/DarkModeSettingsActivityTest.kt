/*
 * Launches DarkModeSettingsActivity in the full app graph, waits for its options to appear, and
 * picks Dark. It then checks both the value stored in the activity's preferences and
 * AppCompatDelegate's process-wide default night mode.
 */
package com.norravia.useraccounts.profile.settings.darkmode

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/** The dark mode setting in the program's own graph (TablicaApplication): the choice goes to the app's main preferences. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class DarkModeSettingsActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `the screen applies the chosen mode and stores it`() {
        ActivityScenario.launch(DarkModeSettingsActivity::class.java).use { scenario ->
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Dark").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Dark").performClick()
            compose.waitForIdle()
            // onActivity runs the block on the main thread with the live activity, so its
            // preferences are read from the same instance the click wrote through.
            scenario.onActivity {
                assertEquals(AppCompatDelegate.MODE_NIGHT_YES, it.preferences.getInt(PreferenceKeys.DARK_MODE_SETTING, -1))
            }
        }
        // Checked after the scenario is closed: the default night mode is static in
        // AppCompatDelegate, so it outlives the activity.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
