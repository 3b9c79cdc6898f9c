package com.norravia.delivery.pl.ad

import androidx.fragment.app.Fragment
import com.norravia.common.data.openapi.Ad

/**
 * Gives the ad page the "ask for delivery" section for an ad, or null where the ad has none.
 */
interface AskForDeliveryFragmentProvider {
    fun getFragment(ad: Ad): Fragment?
}
