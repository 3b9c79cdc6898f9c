package pl.velvolin.app.devsettings

import android.view.View
import android.widget.CompoundButton
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.norravia.cee.R
import pl.velvolin.app.devsettings.activity.DevSettingsActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.DevUtils
import pl.velvolin.start.AppStartRunner

/**
 * The developer settings in the program's graph, opened by the action that the settings' developer row sends: a build
 * that is no developer build shows only the public settings; the on/off switch is stored at once.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class DevSettingsGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `opens from the settings' action, shows the public settings and keeps the switch`() {
        val intent = Actions.developerSettingsOpen(application)
        assertEquals(DevSettingsActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        ActivityScenario.launch<DevSettingsActivity>(intent).use { scenario ->
            scenario.onActivity { screen ->
                fun view(id: Int): View = screen.findViewById(id)
                assertEquals(View.VISIBLE, view(R.id.ninjaDebugLogContainer).visibility)
                assertEquals(View.VISIBLE, view(R.id.fcmTokenInfo).visibility)
                assertEquals(View.GONE, view(R.id.serviceHostSetting).visibility)
                assertEquals(View.GONE, view(R.id.saveButton).visibility)
                val switch = view(R.id.onOffSwitch) as CompoundButton
                assertFalse(switch.isChecked)
                assertEquals(View.GONE, view(R.id.settingsLayout).visibility)
                switch.performClick()
                assertEquals(View.VISIBLE, view(R.id.settingsLayout).visibility)
                assertTrue(ShortcutManagerCompat.getDynamicShortcuts(screen).any { it.id == "dev" })
            }
        }
        // Stored: what a developer build reads back at its next start.
        assertTrue(DevUtils(application, true).isDevEnabled)
    }
}
