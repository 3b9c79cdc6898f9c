/*
 * Adds the transaction history destination to a navigation graph. The screen gets its balance from
 * a shared BalanceViewModel, its date-grouped history from its own view model, and its locale,
 * currency and date formatting from LoyaltyHubViewModel.
 */
package com.norravia.loyaltyhub.impl.history

import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import com.norravia.loyaltyhub.impl.hub.section.balance.BalanceViewModel
import com.norravia.loyaltyhub.impl.hub.section.challenges.formatDate

internal fun NavGraphBuilder.transactionHistoryFlow(
    loyaltyHubViewModel: LoyaltyHubViewModel,
    balanceViewModel: BalanceViewModel,
    onStartShopping: () -> Unit,
) {
    composable(
        route = "SHOW_HISTORY",
    ) {
        // Hilt provides this view model per destination entry, while the passed-in view models are
        // shared with the caller.
        val viewModel = hiltViewModel<TransactionHistoryViewModel>()
        // Both flows are collected only while the lifecycle is at least started.
        val balance by balanceViewModel.balance.collectAsStateWithLifecycle()
        val state by viewModel.transactionHistoryByDate.collectAsStateWithLifecycle()
        TransactionHistoryScreen(
            balance = balance,
            transactionHistoryByDate = state,
            onStartShopping = onStartShopping,
            formatDateForDisplay = loyaltyHubViewModel.locale::formatDate,
            currencyMap = loyaltyHubViewModel.currencyMap,
            locale = loyaltyHubViewModel.locale
        )
    }
}
