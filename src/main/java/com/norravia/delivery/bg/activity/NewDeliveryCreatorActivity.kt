/*
 * Hosts the new-delivery form in a collapsing-toolbar layout. The three start helpers differ only
 * in whether they pass an initial title extra and whether the launch expects a result. onCreate
 * reads the optional title and gives it to the form fragment on first creation. Up goes to
 * NavigationHelper first and finishes the activity when the helper returns false.
 */
package com.norravia.delivery.bg.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.norravia.ui.common.ResizeScrollingViewBehavior
import com.norravia.shared.navigation.NavigationHelper
import com.norravia.delivery.core.R
import com.norravia.delivery.core.ui.NewDeliveryFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewDeliveryCreatorActivity : Hilt_NewDeliveryCreatorActivity() {

    /**
     * Null when the activity was launched without a title, as by start or startForResult.
     */
    var deliveryTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deliveryTitle = intent.getStringExtra(ARG_DELIVERY_TITLE)
        setTitle(R.string.deliveries)

        // Runs only on first creation; a recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, NewDeliveryFragment.create(deliveryTitle))
                .commit()
        }

        // Assumes the collapsing view's parent is a CoordinatorLayout; any other parent makes the
        // cast throw.
        val params = collapsingView.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = ResizeScrollingViewBehavior(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if (!NavigationHelper.handleUp(this)) {
                finish()
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, NewDeliveryCreatorActivity::class.java))
        }

        fun startWithTitle(context: Context, title: String) {
            context.startActivity(Intent(context, NewDeliveryCreatorActivity::class.java).apply {
                putExtra(ARG_DELIVERY_TITLE, title)
            })
        }

        /**
         * No title extra is added here, so the form fragment receives a null title.
         */
        fun startForResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.lifecycleActivity, NewDeliveryCreatorActivity::class.java),
                requestCode
            )
        }
    }
}

private const val ARG_DELIVERY_TITLE = "delivery_title"
