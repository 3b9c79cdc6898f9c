/*
 * Converts an Ad into display data using the application context, and returns the ask-for-delivery
 * fragment only when that data's delivery mode matches the companion constant.
 */
package com.norravia.delivery.pl.impl.wiring

import android.content.Context
import androidx.fragment.app.Fragment
import com.norravia.common.data.openapi.Ad
import com.norravia.delivery.pl.ad.AskForDeliveryFragmentProvider
import com.norravia.delivery.pl.impl.ui.buyer.ad.ask.AskForDeliveryAdFragment
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.velvolin.app.ad.fragment.toAdData

class AskForDeliveryFragmentProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : AskForDeliveryFragmentProvider {

    override fun getFragment(ad: Ad): Fragment? {
        val adData = ad.toAdData(context)
        // This is an exact, case-sensitive string comparison, so any other delivery mode returns
        // null and no fragment is provided.
        return if (adData.deliveryMode == ASK_FOR_DELIVERY) {
            AskForDeliveryAdFragment.getInstance(adData)
        } else {
            null
        }
    }

    companion object {
        /**
         * This is the only value getFragment accepts.
         */
        const val ASK_FOR_DELIVERY = "Ask4Delivery"
    }
}
