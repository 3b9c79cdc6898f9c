package pl.velvolin.features.safedeal.ui

import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norravia.common.util.NavigateUtils

/**
 * Base of the delivery screens that bring their own toolbar: [setToolbar] makes it the action bar,
 * with the up arrow and the screen's title ([getScreenTitle]; 0 keeps the label of the manifest).
 */
abstract class BaseActivity : AppCompatActivity() {

    @StringRes
    open fun getScreenTitle(): Int = 0

    fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        getScreenTitle().takeIf { it != 0 }?.let(::setTitle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up goes to the parent the screen names; without one it acts as back.
            if (!NavigateUtils.navigateUp(this)) {
                onBackPressedDispatcher.onBackPressed()
            }
            true
        }

        else -> super.onOptionsItemSelected(item)
    }
}
