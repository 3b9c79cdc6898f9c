/*
 * Tracks whether the user needs KYC, and at which tier, and runs KYC retries. fetchKycStatus takes
 * one of two paths: without the unified provider it calls two delivery API endpoints side by side,
 * and with it it reads the provider's state. Either path writes the result into kycNeededState,
 * which is exposed as isKycNeeded. retryKYC runs the use case and sends a Success or Error event
 * through resultChannel. Both methods share the isLoading flag.
 */
package com.norravia.delivery.pl.impl.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.getOrNull
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.optin.kyc.UnifiedOverviewKycStatusProvider
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.v2.KycStatus
import com.norravia.delivery.pl.impl.domain.usecases.v2.KycRetryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class KycRetryViewModel @Inject constructor(
    private val retryKycUseCase: KycRetryUseCase,
    private val deliveryApi: DeliveryApi,
    private val dispatchers: AppCoroutineDispatchers,
    unifiedKycStatusProvider: Optional<UnifiedOverviewKycStatusProvider>
) : ViewModel() {

    /**
     * A rendezvous channel, so send suspends until a collector takes the event. receiveAsFlow
     * gives each event to only one collector.
     */
    private val resultChannel: Channel<KycResult> = Channel()
    val kycRetryResult = resultChannel.receiveAsFlow()
    val isLoading = MutableStateFlow(false)
    /**
     * Evaluated on first access and then fixed. An absent provider counts as disabled, which
     * selects the delivery API path.
     */
    val isUnifiedKycEnabled: Boolean by lazy { unifiedKycStatusProvider.getOrNull()?.isUnifiedKycEnabled() ?: false }
    private val kycProvider = unifiedKycStatusProvider.getOrNull()

    sealed class KycResult {
        class Error(val data: KycRetryUseCase.KycRetryError) : KycResult()
        class Success(val data: KycStatus) : KycResult()
    }

    init {
        viewModelScope.launch {
            unifiedKycStatusProvider.getOrNull()?.initialize()
        }
    }

    data class KycState(val isNeeded: Boolean, val tier: Int?)

    private val kycNeededState = MutableStateFlow(KycState(false, null))
    val isKycNeeded: StateFlow<KycState> = kycNeededState

    fun fetchKycStatus(delay: Long = 0) {
        viewModelScope.launch(dispatchers.io) {
            isLoading.emit(true)
            if (delay > 0) delay(delay)

            if (!isUnifiedKycEnabled) {
                // Both requests run concurrently. A failed call is swallowed: a failed need check
                // counts as not needed, and a failed tier call yields a null tier. For example,
                // tiers [1, 2] map to 2 and [1] maps to 1.
                val kycNeeded = async { runCatching { deliveryApi.isKycRequiredInOverview() }.getOrNull()?.isKycNeeded == true }
                val kycTier = async {
                    runCatching { deliveryApi.checkKycAndPsp() }
                        .getOrNull()?.let { dto -> if (dto.data.tiers.contains(2)) 2 else 1 }
                }

                val isNeeded = kycNeeded.await()
                val tier = kycTier.await()
                // The tier is reported only when KYC is needed; otherwise it is null.
                kycNeededState.value = KycState(isNeeded, if (isNeeded) tier else null)
            } else {
                // A missing provider or a thrown error gives null here, which counts as not
                // needed.
                val kyc = runCatching { kycProvider?.kycState() }.getOrNull()
                val isNeeded = kyc?.isKycNeeded() == true
                // Private sellers get tier 1, everyone else tier 2
                kycNeededState.value = KycState(isNeeded, if (isNeeded) kyc?.takeIf { !it.isPrivateSeller() }?.let { 2 } ?: 1 else null)
            }
            isLoading.emit(false)
        }
    }

    fun retryKYC() {
        viewModelScope.launch(dispatchers.io) {
            isLoading.emit(true)
            retryKycUseCase.run().let {
                when (it) {
                    is Either.Left -> sendEvent(KycResult.Error(it.a))
                    is Either.Right -> sendEvent(KycResult.Success(it.b))
                }
            }
            isLoading.emit(false)
        }
    }

    /**
     * The send runs in its own coroutine, so retryKYC can clear isLoading without waiting for a
     * collector.
     */
    fun sendEvent(event: KycResult): Job = viewModelScope.launch { resultChannel.send(event) }
}
