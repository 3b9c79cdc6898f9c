/*
 * Checks whether KYC is needed and retries KYC, exposing a bindable loading flag, the needed state
 * as a StateFlow and each retry outcome as a one-time event. Both actions run on the IO dispatcher
 * in viewModelScope and set isLoading around their work, while retry outcomes go from the use
 * case's Either through sendEvent into a channel read as a flow.
 */
package com.norravia.delivery.pl.impl.ui.overview

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.v2.KycStatus
import com.norravia.delivery.pl.impl.domain.usecases.v2.KycRetryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class KycRetryViewModel @Inject constructor(
    private val retryKycUseCase: KycRetryUseCase,
    private val deliveryApi: DeliveryApi,
    private val dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    private val resultChannel = Channel<KycResult>()
    val kycRetryResult = resultChannel.receiveAsFlow()

    val isLoading = ObservableBoolean(false)
    private val kycNeededState = MutableStateFlow(false)
    val isKycNeeded = kycNeededState as StateFlow

    fun fetchKycStatus(delay: Long = 0L) {
        viewModelScope.launch(dispatchers.io) {
            isLoading.set(true)
            // A delay of zero or less skips waiting, while fetchKycStatus(500) waits 500 ms before
            // asking.
            if (delay > 0L)
                delay(delay)
            // A thrown error or a missing response both resolve to false, so a failed check
            // reports KYC as not needed.
            kycNeededState.value = runCatching { deliveryApi.isKycRequiredInOverview() }.getOrNull()?.isKycNeeded ?: false
            isLoading.set(false)
        }
    }

    fun retryKYC() {
        viewModelScope.launch(dispatchers.io) {
            isLoading.set(true)
            when (val result = retryKycUseCase.run()) {
                is Either.Left -> sendEvent(KycResult.Error(result.a))
                is Either.Right -> sendEvent(KycResult.Success(result.b))
            }
            isLoading.set(false)
        }
    }

    /**
     * The channel has no buffer, so send suspends until a collector takes the event, and launching
     * it separately lets retryKYC clear isLoading without waiting for delivery.
     */
    fun sendEvent(event: KycResult) = viewModelScope.launch {
        resultChannel.send(event)
    }

    sealed class KycResult {
        class Success(val data: KycStatus) : KycResult()
        class Error(val data: KycRetryUseCase.KycRetryError) : KycResult()
    }
}
