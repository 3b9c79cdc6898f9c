/*
 * Returns fixed sample history grouped under day keys, as a function object that takes no
 * parameters. Each key is the UTC calendar day of the createdAt values listed under it. The lists
 * cover several EventType values and the optional payloads some of them carry. mapOf keeps
 * insertion order, so iterating the map yields the groups in the order written here, not sorted by
 * day.
 */
package com.norravia.loyaltyhub.impl.history

import com.norravia.loyaltyhub.impl.model.history.EventType
import com.norravia.loyaltyhub.impl.model.history.Transaction

/**
 * Being private keeps the object visible only inside this file, and implementing the function type
 * lets it be passed wherever a () -> Map<String, List<Transaction>> is expected.
 */
private object TransactionHistoryPreviewData : () -> Map<String, List<Transaction>> {
    /**
     * Builds the map anew on each call instead of caching it.
     */
    override fun invoke(): Map<String, List<Transaction>> {
        // Only the last group holds more than one entry. It repeats one identical
        // DONATION_PURCHASE three times, so a single key can hold duplicates as separate entries.
        // It then adds one entry each carrying freeShipment, loyaltyBonus and pointsEarned,
        // followed by a POINTS_EXPIRED entry with no payload.
        return mapOf(
            "2022-12-06" to listOf(
                Transaction(
                    "",
                    type = EventType.TOPUP,
                    points = 250,
                    createdAt = "2022-12-06T10:33:55.922974Z",
                    pointsEarned = Transaction.PointsEarned(
                        pointsEarnedTotal = 250,
                        expirationDate = "2022-12-26T11:33:55.922974Z"
                    )
                )
            ),
            "2022-01-26" to listOf(
                Transaction(
                    "",
                    type = EventType.OPT_IN,
                    points = 10,
                    createdAt = "2022-01-26T10:33:55.922974Z"
                )
            ),
            "2022-02-26" to listOf(
                Transaction(
                    "",
                    type = EventType.DONATION_PURCHASE,
                    points = 20,
                    createdAt = "2022-02-26T11:33:55.922974Z"
                ),
                Transaction(
                    "",
                    type = EventType.DONATION_PURCHASE,
                    points = 20,
                    createdAt = "2022-02-26T11:33:55.922974Z"
                ),
                Transaction(
                    "",
                    type = EventType.DONATION_PURCHASE,
                    points = 20,
                    createdAt = "2022-02-26T11:33:55.922974Z"
                ),
                Transaction(
                    "",
                    type = EventType.FREESHIPMENTS_PURCHASE,
                    points = 20,
                    createdAt = "2022-02-26T11:33:55.922974Z",
                    freeShipment = Transaction.FreeShipment(
                        freeShipmentTotal = 3,
                        expirationDate = "2023-02-26T11:33:55.922974Z"
                    )
                ),
                Transaction(
                    "",
                    type = EventType.SERVICE_FEE_FIXED_DISCOUNT_PURCHASE,
                    points = 20,
                    createdAt = "2022-02-26T11:33:55.922974Z",
                    loyaltyBonus = Transaction.ServiceFeeFixedDiscount(
                        amount = 500,
                        discountsLeft = 3,
                        currencyCode = "PLN",
                        expirationDate = "2023-02-26T11:33:55.922974Z"
                    )
                ),
                Transaction(
                    "",
                    type = EventType.OPT_IN,
                    points = 250,
                    createdAt = "2022-02-26T11:33:55.922974Z",
                    pointsEarned = Transaction.PointsEarned(
                        pointsEarnedTotal = 250,
                        expirationDate = "2023-02-26T11:33:55.922974Z"
                    )
                ),
                Transaction(
                    "",
                    type = EventType.POINTS_EXPIRED,
                    points = 250,
                    createdAt = "2022-02-26T11:33:55.922974Z"
                )
            )
        )
    }
}
