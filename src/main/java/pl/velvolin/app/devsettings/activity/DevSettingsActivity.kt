/*
 * Shows a developer settings screen whose content is DevSettingsFragment, and on every creation
 * adds a launcher shortcut to it unless a dynamic shortcut with id "dev" already exists. Other
 * code opens the screen through the companion's startActivity, which needs only a Context.
 */
package pl.velvolin.app.devsettings.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.Fragment

import com.norravia.actions.Actions

import dagger.hilt.android.AndroidEntryPoint

import pl.norravia.cee.R
import pl.velvolin.app.devsettings.fragment.DevSettingsFragment

@AndroidEntryPoint
class DevSettingsActivity : Hilt_DevSettingsActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, DevSettingsActivity::class.java))
        }
    }

    fun getActionbarTitle() = R.string.settings_dev_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is a string resource id, so setTitle resolves it to text.
        setTitle(getActionbarTitle())
        addShortcut()
    }

    override fun createFragment(): Fragment {
        return DevSettingsFragment.newInstance()
    }

    private fun addShortcut() {
        // Only dynamic shortcuts are checked, by id alone, so an existing "dev" shortcut is never
        // updated with new labels or a new intent.
        val hasShortcut = ShortcutManagerCompat.getDynamicShortcuts(this).any {
            it.id == "dev"
        }
        if (hasShortcut) return
        val shortcutInfo = ShortcutInfoCompat
            .Builder(this, "dev")
            .setShortLabel("DevSettings")
            .setLongLabel("Open OLX Developer Settings")
            .setIcon(
                IconCompat.createWithResource(this, android.R.drawable.ic_menu_help)
            )
            .setIntent(Actions.developerSettingsOpen(this))
            .build()
        // The shortcut's launch intent comes from Actions.developerSettingsOpen, not from this
        // class.
        ShortcutManagerCompat.pushDynamicShortcut(this, shortcutInfo)
    }
}
