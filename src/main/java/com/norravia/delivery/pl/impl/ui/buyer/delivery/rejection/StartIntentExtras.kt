/*
 * Writes the order, ad, buyer and seller IDs into the given Intent as string extras under fixed
 * keys.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import android.content.Intent

internal class StartIntentExtras(
    private val orderId: String,
    private val adId: String,
    private val buyerId: String,
    private val sellerId: String,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // An extra with the same key that is already in the Intent is replaced.
        intent.putExtra("extra_order_id", orderId)
        intent.putExtra("extra_ad_id", adId)
        intent.putExtra("extra_buyer_id", buyerId)
        intent.putExtra("extra_seller_id", sellerId)
    }
}
