/*
 * Shows delivery details loaded by id. start puts the id into the intent, and the two overrides
 * supply the title resource and a content fragment built from that id.
 */
package com.norravia.delivery.bg.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.norravia.delivery.core.R
import com.norravia.delivery.core.loadable.DeliveryDetailsByIdFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoadableDeliveryDetailsActivity : Hilt_LoadableDeliveryDetailsActivity() {

    override fun getTitleRes(): Int {
        return R.string.delivery_details
    }

    override fun createContentFragment(): Fragment {
        // getStringExtra returns null when the extra is absent, so the fragment factory can
        // receive null if the activity was not launched through start.
        val deliveryId = intent.getStringExtra(ARG_DELIVERY_ID)
        return DeliveryDetailsByIdFragment.create(deliveryId)
    }

    companion object {

        fun start(context: Context, deliveryId: String) {
            context.startActivity(Intent(context, LoadableDeliveryDetailsActivity::class.java).apply {
                putExtra(ARG_DELIVERY_ID, deliveryId)
            })
        }
    }
}

private const val ARG_DELIVERY_ID = "delivery_id"
