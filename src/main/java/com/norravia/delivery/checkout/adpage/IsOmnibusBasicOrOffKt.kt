/*
 * Tells whether a loaded cost list holds a delivery cost with a basic or off Omnibus disclaimer.
 */
@file:JvmName("IsOmnibusBasicOrOffKt")

package com.norravia.delivery.checkout.adpage

import com.norravia.delivery.checkout.adpage.ad.CostsState
import com.norravia.delivery.checkout.adpage.ad.data.DeliveryCost
import com.norravia.delivery.checkout.adpage.ad.data.Disclaimer

internal fun CostsState.isOmnibusBasicOrOff(): Boolean {
    // Any state other than Success returns false.
    if (this is CostsState.Success) {
        // Stops at the first matching DeliveryCost; a null disclaimer doesn't match.
        return costs.any { cost ->
            cost is DeliveryCost && (cost.disclaimer is Disclaimer.OmnibusBasic || cost.disclaimer is Disclaimer.OmnibusOff)
        }
    }
    return false
}
