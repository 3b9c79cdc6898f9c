/*
 * Fixed set of variant kinds; the empty companion object allows companion extension functions.
 */
package com.syletia.olx.monetization.data.model

enum class VariantType {
    BUSINESS, MIDDLE, PREMIUM, MEGA, SELLER_TAKE_RATE;

    companion object
}
