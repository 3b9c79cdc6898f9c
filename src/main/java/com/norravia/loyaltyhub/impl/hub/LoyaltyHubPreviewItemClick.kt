/*
 * Accepts any RedeemableItem and ignores it; invoking it does nothing.
 */
package com.norravia.loyaltyhub.impl.hub

import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem

internal object LoyaltyHubPreviewItemClick : (RedeemableItem) -> Unit {
    override fun invoke(it: RedeemableItem) {}
}
