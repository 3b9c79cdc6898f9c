/*
 * Maps a shipment method code to the string resource for its carrier label.
 */
package com.norravia.delivery.checkout.adpage.ad

import androidx.annotation.StringRes
import com.norravia.ui.R

@StringRes
internal fun getShipmentMethodLabelResource(code: String): Int {
    // Matching is exact and case-sensitive, so "inpost" or any unknown code returns R.string.empty
    // instead of failing.
    return when (code) {
        "INPOST" -> R.string.olx_checkout_ad_delivery_paczkomat_in_post
        "POCZTA" -> R.string.olx_checkout_ad_delivery_poczta_polska
        "POSTA_ROMANA" -> R.string.olx_checkout_ad_delivery_posta_romana
        "FAN_COURIER" -> R.string.olx_checkout_ad_delivery_fan_courier
        "RUCH" -> R.string.olx_checkout_ad_delivery_orlen_paczka
        else -> R.string.empty
    }
}
