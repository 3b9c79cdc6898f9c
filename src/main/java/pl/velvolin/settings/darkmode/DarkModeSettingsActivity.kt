/*
 * Shows a list of night-mode choices and, when one is picked, applies it app-wide and stores it in
 * preferences.
 */
package pl.velvolin.settings.darkmode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.core.settings.darkmode.DarkModeAdapter
import app.core.util.prefs.AppPreferences
import com.norravia.common.ui.CollapsingToolbarActivity
import pl.tablica.R

class DarkModeSettingsActivity : CollapsingToolbarActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, DarkModeSettingsActivity::class.java))
        }
    }

    /**
     * The lookup is lazy, so it first runs in onCreate after the layout has been set.
     */
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    /**
     * Created when the activity object is built, with the selection callback already bound, so
     * onCreate only has to attach it.
     */
    private val adapter = DarkModeAdapter().apply { setOnModeSelectedListener(::onDarkModeSelected) }

    /**
     * Applies the mode at once for the whole app, then persists it under "dark_mode_setting" so it
     * can be restored later.
     */
    private fun onDarkModeSelected(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
        AppPreferences.putInt(this, "dark_mode_setting", mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_darkmode)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        setContentView(recyclerView)
    }
}
