/*
 * Shows one delivery's details. start packs a Delivery into the intent, and onCreate, on first
 * creation only, builds the details fragment from that extra. The Up action goes to
 * NavigationHelper first and finishes the activity when the helper reports it did not handle it.
 */
package com.norravia.delivery.bg.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.norravia.common.ui.CollapsingToolbarActivity
import com.norravia.delivery.bg.data.Delivery
import com.norravia.shared.navigation.NavigationHelper
import com.norravia.delivery.core.R
import com.norravia.delivery.core.ui.DeliveryDetailsFragment

class DeliveryDetailsActivity : CollapsingToolbarActivity() {

    fun createContentFragment(): Fragment {
        // Throws IllegalArgumentException when the activity was launched without the delivery
        // extra, for example by an intent not built in start.
        val delivery: Delivery = requireNotNull(intent.getParcelableExtra(ARG_DELIVERY))
        return DeliveryDetailsFragment.create(delivery)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.delivery_details)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, createContentFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The item counts as consumed and true is returned whether or not the helper
            // navigated.
            if (!NavigationHelper.handleUp(this)) {
                finish()
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    companion object {

        fun start(context: Context, delivery: Delivery) {
            context.startActivity(Intent(context, DeliveryDetailsActivity::class.java).apply {
                putExtra(ARG_DELIVERY, delivery)
            })
        }
    }
}

/**
 * Key written by start and read by createContentFragment; both sides must use the same string.
 */
private const val ARG_DELIVERY = "delivery"
