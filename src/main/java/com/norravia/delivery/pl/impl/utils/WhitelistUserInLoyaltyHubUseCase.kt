/*
 * Decides from an order's prices whether to whitelist the current user in the loyalty hub, and
 * tries to do so. Only orders with a component whose rewardDiscountSource is "GIVEAWAY" qualify.
 * The user's access status is read first, and the whitelist call is made only when that status is
 * false.
 */
package com.norravia.delivery.pl.impl.utils

import com.norravia.common.core.helpers.UserSession
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPrices
import com.norravia.loyaltyhub.networking.LoyaltyHubServiceAccessRepository
import com.norravia.loyaltyhub.networking.LoyaltyHubServicePublic
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class WhitelistUserInLoyaltyHubUseCase @Inject constructor(
    private val userSession: UserSession,
    private val loyaltyHubServicePublic: LoyaltyHubServicePublic,
    private val loyaltyHubServiceAccessRepository: LoyaltyHubServiceAccessRepository
) {

    /**
     * Any failure, including network errors, is reduced to false; cancellation is propagated.
     */
    private suspend fun tryToWhitelistUser(): Boolean {
        // runCatching also catches CancellationException, which is why the failure handler
        // rethrows it.
        return runCatching {
            loyaltyHubServicePublic.whitelistUser()
        }.onFailure { if (it is CancellationException) throw it }.isSuccess
    }

    suspend fun getIsWhitelistedOrAttemptWhitelist(orderPrices: OrderPrices): Boolean {
        val containsFreeshippingDiscount = orderPrices.data.components.any { component ->
            component.value.rewardDiscountSource == "GIVEAWAY"
        }

        if (!containsFreeshippingDiscount) {
            return false
        }

        val userId = userSession.userId
        val isWhiteListed = loyaltyHubServiceAccessRepository.getAccessStatus(userId = userId)
        // The result is true only when a whitelist call was made and succeeded, so an
        // already-whitelisted user also gets false.
        return if (!isWhiteListed) {
            tryToWhitelistUser()
        } else {
            false
        }
    }
}
