/*
 * Hosts the deliveries list fragment in a collapsing-toolbar screen and gives the collapsing view
 * a resizing scroll behavior.
 */
package com.norravia.delivery.bg.activity

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.norravia.common.ui.CollapsingToolbarActivity
import com.norravia.ui.common.ResizeScrollingViewBehavior
import com.norravia.delivery.core.R
import com.norravia.delivery.core.ui.DeliveriesFragment

class DeliveryActivity : CollapsingToolbarActivity() {

    fun createContentFragment(): Fragment {
        return DeliveriesFragment.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.deliveries)

        collapsingView.visibility

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, and replacing it again would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, createContentFragment())
                .commit()
        }

        // The cast assumes the collapsing view's parent is a CoordinatorLayout; any other parent
        // makes it throw ClassCastException.
        val params = collapsingView.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = ResizeScrollingViewBehavior(this)
    }
}
