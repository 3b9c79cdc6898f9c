package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner

import kotlinx.serialization.Serializable

@Serializable
data class UserStatus(
    val status: Status,
    val loyaltyStatus: LoyaltyContext,
    val rewardsCount: Int = 0,
)

@Serializable
enum class Status {
    ELIGIBLE,
    VERIFICATION_REQUIRED,
    NOT_ELIGIBLE,
}

/**
 * The user's standing in the loyalty program itself, beside the welcome program's status.
 */
@Serializable
data class LoyaltyContext(
    val status: Status,
) {
    @Serializable
    enum class Status {
        JOINED,
        NOT_JOINED,
    }
}
