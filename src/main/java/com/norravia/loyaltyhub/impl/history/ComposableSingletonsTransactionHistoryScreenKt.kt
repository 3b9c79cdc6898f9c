/*
 * Holds fixed composable lambdas for a transaction history screen. One lambda fills the parent
 * lazy-list item and centres a progress indicator in it. The other two call
 * TransactionHistoryScreen with fixed inputs: one with the empty-history state, one with a history
 * map whose date keys lead to lists of sample transactions. Both screen lambdas pass the same date
 * formatter, which parses an ISO-8601 instant string and renders it in the device's default locale
 * and time zone. They also pass the same currency map from "PLN" to "zł" and the default locale.
 */
package com.norravia.loyaltyhub.impl.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.loyaltyhub.impl.model.history.EventType
import com.norravia.loyaltyhub.impl.model.history.Transaction
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Every member is an immutable val built once when the object initialises, so each composable
 * lambda is a single shared instance and is not rebuilt on each recomposition.
 */
internal object ComposableSingletonsTransactionHistoryScreenKt {
    /**
     * Runs inside a LazyItemScope, because fillParentMaxSize sizes the item to the lazy list's own
     * bounds rather than to the item's content; this centres the indicator in the list's visible
     * area.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
            // The 16 dp vertical padding keeps the indicator clear of the item's edges when the
            // list is short.
            OlxProgressIndicator(Modifier.padding(vertical = 16.dp))
        }
    }
    /**
     * Both formatDate lambdas need withZone, because an Instant has no calendar fields: a pattern
     * such as "dd.MM.yyyy" would fail on the Instant without a zone to convert through.
     * Instant.parse accepts only instant text with a trailing Z or an offset, such as
     * "2022-12-06T10:33:55.922974Z"; other text throws DateTimeParseException. The currency map
     * and the locale are passed by position after formatDate.
     */
    val lambda2: @Composable () -> Unit = {
        TransactionHistoryScreen(
            createdToken = 10,
            state = TransactionHistoryViewModel.State.EmptyHistory,
            onLoadMore = {},
            formatDate = { input, pattern ->
                val formatter = DateTimeFormatter
                    .ofPattern(pattern)
                    .withLocale(Locale.getDefault())
                    .withZone(ZoneId.systemDefault())
                val instant = Instant.parse(input)
                formatter.format(instant)
            },
            mapOf("PLN" to "zł"),
            Locale.getDefault()
        )
    }
    /**
     * mapOf keeps insertion order, so the days reach the screen as December, January, February,
     * not sorted by date. The February list repeats the same timestamp, and several entries have
     * an identical empty id. Entries of the purchase types carry matching detail objects:
     * FreeShipment with quantity 3, ServiceFeeFixedDiscount with discountValue 500 in "PLN", and
     * PointsEarned with bonusPoints equal to points. The "PLN" currency code matches the key in
     * the "zł" map passed below.
     */
    val lambda3: @Composable () -> Unit = {
        TransactionHistoryScreen(
            createdToken = 10,
            state = TransactionHistoryViewModel.State.History(
                items = mapOf(
                    "2022-12-06" to listOf(
                        Transaction(
                            id = "",
                            type = EventType.TOPUP,
                            points = 250,
                            timestamp = "2022-12-06T10:33:55.922974Z",
                            pointsEarned = Transaction.PointsEarned(
                                bonusPoints = 250,
                                bonusExpiryDate = "2022-12-26T11:33:55.922974Z"
                            )
                        )
                    ),
                    "2022-01-26" to listOf(
                        Transaction(
                            id = "",
                            type = EventType.OPT_IN,
                            points = 10,
                            timestamp = "2022-01-26T10:33:55.922974Z"
                        )
                    ),
                    "2022-02-26" to listOf(
                        Transaction(
                            id = "",
                            type = EventType.DONATION_PURCHASE,
                            points = 20,
                            timestamp = "2022-02-26T11:33:55.922974Z"
                        ),
                        Transaction(
                            id = "",
                            type = EventType.DONATION_PURCHASE,
                            points = 20,
                            timestamp = "2022-02-26T11:33:55.922974Z"
                        ),
                        Transaction(
                            id = "",
                            type = EventType.DONATION_PURCHASE,
                            points = 20,
                            timestamp = "2022-02-26T11:33:55.922974Z"
                        ),
                        Transaction(
                            id = "",
                            type = EventType.FREESHIPMENTS_PURCHASE,
                            points = 20,
                            timestamp = "2022-02-26T11:33:55.922974Z",
                            freeShipment = Transaction.FreeShipment(
                                quantity = 3,
                                expirationDate = "2023-02-26T11:33:55.922974Z"
                            )
                        ),
                        Transaction(
                            id = "",
                            type = EventType.SERVICE_FEE_FIXED_DISCOUNT_PURCHASE,
                            points = 20,
                            timestamp = "2022-02-26T11:33:55.922974Z",
                            serviceFeeFixedDiscount = Transaction.ServiceFeeFixedDiscount(
                                discountValue = 500,
                                quantity = 3,
                                currency = "PLN",
                                expirationDate = "2023-02-26T11:33:55.922974Z"
                            )
                        ),
                        Transaction(
                            id = "",
                            type = EventType.OPT_IN,
                            points = 250,
                            timestamp = "2022-02-26T11:33:55.922974Z",
                            pointsEarned = Transaction.PointsEarned(
                                bonusPoints = 250,
                                bonusExpiryDate = "2023-02-26T11:33:55.922974Z"
                            )
                        ),
                        Transaction(
                            id = "",
                            type = EventType.POINTS_EXPIRED,
                            points = 250,
                            timestamp = "2022-02-26T11:33:55.922974Z",
                        )
                    )
                )
            ),
            onLoadMore = {},
            formatDate = { input, pattern ->
                val formatter = DateTimeFormatter
                    .ofPattern(pattern)
                    .withLocale(Locale.getDefault())
                    .withZone(ZoneId.systemDefault())
                val instant = Instant.parse(input)
                formatter.format(instant)
            },
            mapOf("PLN" to "zł"),
            Locale.getDefault()
        )
    }
}
