/*
 * Supplies one fixed Challenge of type SELL, disabled, worth 150 points, with a constant ISO-8601
 * UTC expiry string.
 */
package com.norravia.loyaltyhub.impl.hub

import com.norravia.loyaltyhub.impl.model.hub.Challenge

internal object LoyaltyHubPreviewChallenge : () -> Challenge {
    override fun invoke(): Challenge =
        Challenge(
            challengeType = Challenge.Type.SELL,
            disabled = true,
            expiryDate = "2023-01-01T11:33:55.922974Z",
            prize = Challenge.Prize(points = 150),
        )
}
