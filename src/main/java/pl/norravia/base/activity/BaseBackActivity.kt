package pl.norravia.base.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * A screen of one fragment with a back arrow: its layout ([contentLayoutId], 0 where the screen sets its own) and, on
 * first creation, the fragment of [createFragment] in the content.
 */
abstract class BaseBackActivity : AppCompatActivity() {

    @get:LayoutRes
    open val contentLayoutId: Int = 0

    abstract fun createFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (contentLayoutId != 0) setContentView(contentLayoutId)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, createFragment(), FRAGMENT_TAG).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            @Suppress("DEPRECATION")
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private companion object {
        const val FRAGMENT_TAG = "content"
    }
}
