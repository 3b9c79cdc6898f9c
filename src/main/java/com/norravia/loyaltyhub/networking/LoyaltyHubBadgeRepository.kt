/*
 * Reports whether a user's new label shows, as a Result holding any failure.
 */
package com.norravia.loyaltyhub.networking

import java.util.Optional
import javax.inject.Inject

class LoyaltyHubBadgeRepository @Inject constructor(
    private val loyaltyHubServicePublic: Optional<LoyaltyHubServicePublic>,
) {
    suspend fun showBadge(userId: String): Result<Boolean> = runCatching {
        // An absent service throws IllegalStateException, which runCatching returns as a failure.
        check(loyaltyHubServicePublic.isPresent)
        loyaltyHubServicePublic.get().getLoyaltyHubNewLabelVisible(userId).data.showLabel
    }
}
