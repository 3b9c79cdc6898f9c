/*
 * Provides a base activity that installs one fixed collapsing-toolbar layout and sends every
 * setContentView overload into the FrameLayout with id content inside it. onCreate must run first.
 * It sets up the layout and the toolbar as the action bar with Up shown. Titles are written to
 * both the activity and the CollapsingToolbarLayout. The Up button tries NavigateUtils first and
 * falls back to the back dispatcher.
 */
package com.norravia.common.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.norravia.common.util.NavigateUtils
import com.norravia.ui.R
import com.norravia.ui.common.ResizeScrollingViewBehavior

open class CollapsingToolbarActivity : AppCompatActivity() {
    /**
     * Lazy so that the lookup waits until onCreate has inflated the layout; it must not be read
     * before that.
     */
    val contentView: FrameLayout by lazy {
        findViewById(R.id.content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must call super, because this class's own override would try to insert the layout into
        // contentView, which does not exist yet.
        super.setContentView(R.layout.activity_collapsing_toolbar)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Back handling runs only when navigateUp returns false. Both branches return true, so
            // the home item is always consumed.
            if (!NavigateUtils.navigateUp(this)) {
                onBackPressedDispatcher.onBackPressed()
            }

            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Sets a [ResizeScrollingViewBehavior] on the content view,
     * which lives inside a CoordinatorLayout.
     */
    fun setResizeScrollingBehavior() {
        (contentView.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior = ResizeScrollingViewBehavior(this)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)

        findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).title = title
    }

    override fun setContentView(view: View?) {
        // A null view is ignored and the current content stays in place.
        view?.let {
            contentView.removeAllViews()
            contentView.addView(it)
        }
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        // The params are attached to the view first, so the single-argument overload's addView
        // keeps them.
        view?.layoutParams = params

        setContentView(view)
    }

    override fun setContentView(layoutResID: Int) {
        contentView.removeAllViews()
        // Inflating with contentView as root attaches the children directly, with FrameLayout
        // params.
        layoutInflater.inflate(layoutResID, contentView)
    }
}
