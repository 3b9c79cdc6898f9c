/*
 * Supplies a fixed list of three RewardWithUsage entries, none marked expiring or expired: two of
 * type FREE_SHIPMENTS and one of type SERVICE_FEE_FIXED_DISCOUNTS.
 */
package com.norravia.loyaltyhub.impl.hub

import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage

internal object LoyaltyHubPreviewRewards : () -> List<RewardWithUsage> {
    /**
     * Each entry sets only the usage field matching its type: free shipments give total and used
     * counts (3 with 1, 10 with 1), while the discount gives a 500 PLN total with 5 of 10 fees
     * remaining. A new list is built on every call.
     */
    override fun invoke(): List<RewardWithUsage> = listOf(
        RewardWithUsage(
            expiring = false,
            expired = false,
            expiryDate = "2022-02-26T11:33:55.922974Z",
            type = RewardWithUsage.Type.FREE_SHIPMENTS,
            freeShipmentsUsage = RewardWithUsage.FreeShipmentsUsage(
                total = 3,
                used = 1
            ),
        ),
        RewardWithUsage(
            expiring = false,
            expired = false,
            expiryDate = "2023-02-26T11:33:55.922974Z",
            type = RewardWithUsage.Type.FREE_SHIPMENTS,
            freeShipmentsUsage = RewardWithUsage.FreeShipmentsUsage(
                total = 10,
                used = 1
            ),
        ),
        RewardWithUsage(
            expiring = false,
            expired = false,
            expiryDate = "2023-02-26T11:33:55.922974Z",
            type = RewardWithUsage.Type.SERVICE_FEE_FIXED_DISCOUNTS,
            fixedDiscountsUsage = RewardWithUsage.ServiceFeeFixedDiscountsUsage(
                total = 500,
                currency = "PLN",
                fees = 10,
                remainingFees = 5
            ),
        ),
    )
}
