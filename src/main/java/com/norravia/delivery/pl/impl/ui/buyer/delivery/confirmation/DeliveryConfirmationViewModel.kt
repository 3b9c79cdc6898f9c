/*
 * Sends the buyer's delivery acceptance for an order and exposes the result as two state flows
 * that a screen can collect. confirmItemOk calls the API on the IO dispatcher and moves
 * confirmItemUiStatus from UiLoading to either UiSuccess or UiError. On failure it also publishes
 * any order-conflict details taken from the exception.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.data.remote.OrderConflictErrorResponse
import com.norravia.delivery.pl.impl.data.remote.extractOrderConflictError
import com.norravia.delivery.pl.impl.ui.models.UiEmpty
import com.norravia.delivery.pl.impl.ui.models.UiError
import com.norravia.delivery.pl.impl.ui.models.UiLoading
import com.norravia.delivery.pl.impl.ui.models.UiStatus
import com.norravia.delivery.pl.impl.ui.models.UiSuccess

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class DeliveryConfirmationViewModel @Inject constructor(
    private val api: DeliveryApi,
    private val dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    val confirmItemUiStatus = MutableStateFlow<UiStatus>(UiEmpty)
    /**
     * Only the failure branch writes this, so its value stays in place across later successful
     * calls.
     */
    val orderConflictError = MutableStateFlow<OrderConflictErrorResponse?>(null)

    fun confirmItemOk(orderId: String) {
        viewModelScope.launch(dispatchers.io) {
            confirmItemUiStatus.value = UiLoading()
            runCatching { api.acceptDelivery(orderId) }
                .onSuccess { confirmItemUiStatus.value = UiSuccess }
                .onFailure { throwable ->
                    orderConflictError.value = throwable.extractOrderConflictError()

                    // The conflict value is set before the error status, so a collector reacting
                    // to UiError already sees it, possibly null.
                    confirmItemUiStatus.value = UiError(throwable)
                }
        }
    }
}
