/*
 * Runs the order rejection use case on dispatchers.io and publishes its progress through state. It
 * posts loading first, then either CheckoutError carrying the failure's exception or
 * CheckoutSuccess.
 */
package com.norravia.delivery.ui.overview.reject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.coroutines.DispatcherProvider
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.usecases.RejectOrderUseCase
import com.norravia.delivery.ui.models.CheckoutError
import com.norravia.delivery.ui.models.CheckoutSuccess
import com.norravia.delivery.ui.models.LoadingStatus
import com.norravia.delivery.ui.models.UiStatus
import kotlinx.coroutines.launch

class RejectOrderViewModel(
    private val useCase: RejectOrderUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    val state = MutableLiveData<UiStatus>()

    fun rejectOrder(orderId: String) {
        viewModelScope.launch(dispatchers.io) {
            // postValue is needed off the main thread. Values are delivered later on the main
            // thread, so if several are posted before delivery, observers see only the last one.
            state.postValue(LoadingStatus())
            when (val r = useCase.execute(orderId)) {
                is Failure -> state.postValue(CheckoutError(r.exception))
                is Success -> state.postValue(CheckoutSuccess)
            }
        }
    }
}
