/*
 * Shows one user's rating dashboard. The static starter puts the user id in the intent, and
 * onCreate reads it to add a RatingDashboardFragment and track the page. onCreate then gives the
 * content view a resizing scroll behavior. The toolbar's home button acts as back.
 */
package com.norravia.sellerreputation.ratings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.norravia.common.util.Tracker
import com.norravia.ui.common.ResizeScrollingViewBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RatingDashboardActivity : Hilt_RatingDashboardActivity() {
    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, so adding it again would duplicate it and track the page twice.
        if (savedInstanceState == null) {
            val userId = requireNotNull(intent.getStringExtra(USER_ID_ARG))
            val fragment = RatingDashboardFragment.newInstance(userId)

            supportFragmentManager.beginTransaction()
                .add(contentView.id, fragment)
                .commitNow()

            tracker.trackPage("my_olx_ratings")
        }

        // resize scrolling content
        contentView.layoutParams.let { params ->
            params as CoordinatorLayout.LayoutParams
            // This runs on every create, restores included, because the behavior lives on layout
            // params and is not saved state. The cast fails unless the content view's parent is a
            // CoordinatorLayout.
            params.behavior = ResizeScrollingViewBehavior(this)
        }
    }

    companion object {
        private const val USER_ID_ARG = "user_id"

        fun startActivity(context: Context, userId: String) {
            val intent = Intent(context, RatingDashboardActivity::class.java)
            intent.putExtra(USER_ID_ARG, userId)
            context.startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
