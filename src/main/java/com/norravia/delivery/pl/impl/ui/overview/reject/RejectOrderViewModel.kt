/*
 * Rejects a delivery order through the remote API and publishes the outcome as a UI status flow. A
 * caller invokes rejectOrder with an order id. The request runs on the IO dispatcher inside
 * viewModelScope, so clearing the view model cancels it. Observers of rejectOrderUiStatus see
 * UiEmpty, then UiLoading, then UiSuccess or UiError.
 */
package com.norravia.delivery.pl.impl.ui.overview.reject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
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
internal class RejectOrderViewModel @Inject constructor(
    private val api: DeliveryApi,
    private val dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    /**
     * It starts as UiEmpty and nothing here resets it, so the last outcome stays until another
     * rejectOrder call overwrites it.
     */
    val rejectOrderUiStatus = MutableStateFlow<UiStatus>(UiEmpty)

    fun rejectOrder(orderId: String) {
        viewModelScope.launch(dispatchers.io) {
            // Each call launches its own coroutine, so overlapping calls race, and whichever
            // finishes last sets the final status.
            rejectOrderUiStatus.value = UiLoading()
            // Any exception thrown by the API call becomes a UiError instead of escaping the
            // coroutine, and the call's return value is ignored.
            runCatching {
                api.rejectOrder(orderId)
            }.fold(
                onSuccess = { rejectOrderUiStatus.value = UiSuccess },
                onFailure = { rejectOrderUiStatus.value = UiError(it) }
            )
        }
    }
}
