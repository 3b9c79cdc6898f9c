/*
 * Shows PermissionBlockedDialogFragment in a bare activity and checks its title, its description
 * built from the string resource passed in, and that the confirm button opens this package's app
 * details settings and then closes the dialog.
 */
package pl.norravia.privileges.ui.dialogs

import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/** The blocked-permission dialog in the program's own application, shown as the location and chat screens show it. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class PermissionBlockedDialogFragmentTest {

    @Test
    fun `the dialog explains the blocked permission and its settings button opens the app's settings page`() {
        // The theme is set on the built but not yet created activity, so the dialog inflates with
        // the program's theme.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).apply { get().setTheme(R.style.Theme_Olx) }.setup().get()
        val fragment = PermissionBlockedDialogFragment.newInstance(R.string.location_settings_disabled_title)
        fragment.show(host.supportFragmentManager, "permission")
        // Runs the show transaction now, so requireDialog has a dialog to return.
        host.supportFragmentManager.executePendingTransactions()

        val dialog = fragment.requireDialog()
        assertEquals("Permission blocked", dialog.findViewById<TextView>(com.norravia.ui.R.id.title).text.toString())
        assertEquals(
            "Location is off You can grant it in the app settings.",
            dialog.findViewById<TextView>(com.norravia.ui.R.id.description).text.toString(),
        )
        dialog.findViewById<TextView>(com.norravia.ui.R.id.confirmButton).performClick()

        val settings = shadowOf(host).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent's data is "package:" plus the application's package name.
        assertEquals("package:pl.tablica", settings.dataString)
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }
}
