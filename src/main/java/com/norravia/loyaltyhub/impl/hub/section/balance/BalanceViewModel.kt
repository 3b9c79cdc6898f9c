/*
 * Keeps the loyalty balance as a StateFlow that starts at 0. When the Section's loadData is
 * called, it fetches the balance from the service and publishes it.
 */
package com.norravia.loyaltyhub.impl.hub.section.balance

import androidx.lifecycle.ViewModel
import com.norravia.loyaltyhub.impl.hub.section.Section
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class BalanceViewModel @Inject constructor(
    private val loyaltyHubService: LoyaltyHubService
) : ViewModel(),
    Section {

    private val _balance: MutableStateFlow<Int> = MutableStateFlow(0)
    val balance: StateFlow<Int> = _balance.asStateFlow()

    /**
     * getOrThrow rethrows a failed result to loadData's caller, leaving the balance unchanged (0
     * until the first success).
     */
    override suspend fun loadData() = coroutineScope {
        _balance.value = loyaltyHubService.getBalance().getOrThrow().balance
    }
}
