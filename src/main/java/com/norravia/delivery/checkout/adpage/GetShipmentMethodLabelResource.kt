/*
 * Maps a shipment carrier code to the string resource shown as its label.
 */
package com.norravia.delivery.checkout.adpage

import androidx.annotation.StringRes
import com.norravia.ui.R

@StringRes
internal fun getShipmentMethodLabelResource(code: String): Int {
    // Codes must match exactly, including letter case. Any other code falls back to R.string.empty
    // instead of failing, so callers always get a usable resource id.
    return when (code) {
        "INPOST" -> R.string.olx_checkout_ad_delivery_paczkomat_in_post
        "POCZTA" -> R.string.olx_checkout_ad_delivery_poczta_polska
        "POSTA_ROMANA" -> R.string.olx_checkout_ad_delivery_posta_romana
        "FAN_COURIER" -> R.string.olx_checkout_ad_delivery_fan_courier
        "RUCH" -> R.string.olx_checkout_ad_delivery_orlen_paczka
        else -> R.string.empty
    }
}
