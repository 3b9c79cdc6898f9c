/*
 * Loads the URL of a KYC form and publishes it through a state flow that starts as Loading.
 * fetchFormUrl resets the state to Loading. If the unified KYC provider is present and enabled, it
 * uses that provider's URL. Otherwise it asks MarketplaceApi for an update URL built from the
 * given return URL. A failed request becomes an Error state carrying the exception.
 */
package com.norravia.delivery.pl.impl.ui.kycdata

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.getOrNull
import com.norravia.delivery.optin.kyc.UnifiedOverviewKycStatusProvider
import com.norravia.delivery.pl.impl.data.remote.KycUpdateRequest
import com.norravia.delivery.pl.impl.data.remote.MarketplaceApi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class KycDataViewModel @Inject constructor(
    private val marketplaceApi: MarketplaceApi,
    private val unifiedKycStatusProvider: Optional<UnifiedOverviewKycStatusProvider>,
) : ViewModel() {

    sealed class State {
        object Loading : State()
        class DataLoaded(val url: String) : State()
        class Error(val throwable: Throwable) : State()
    }

    /**
     * The provider is optional; when it is absent this is null and the unified path is skipped.
     */
    private val unifiedKycStatus: UnifiedOverviewKycStatusProvider? by lazy {
        unifiedKycStatusProvider.getOrNull()
    }
    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    fun fetchFormUrl(returnUrl: String) {
        viewModelScope.launch {
            _state.value = State.Loading
            // With unified KYC enabled, the remote update URL is never requested
            if (unifiedKycStatus?.isUnifiedKycEnabled() == true) {
                val unifiedKycUrl: String? = unifiedKycStatus?.unifiedKycUrl()
                // With no unified URL nothing is emitted, so the state remains Loading.
                if (unifiedKycUrl != null) {
                    _state.emit(State.DataLoaded(unifiedKycUrl))
                }
                return@launch
            }

            val result = runCatching {
                marketplaceApi.getKycUpdateUrl(
                    request = KycUpdateRequest(
                        returnUrl = returnUrl
                    )
                )
            }
            // A null exception means the call succeeded, so getOrThrow below cannot throw.
            result.exceptionOrNull().let {
                if (it == null) {
                    _state.emit(State.DataLoaded(result.getOrThrow().redirectUrl))
                } else {
                    _state.emit(State.Error(it))
                }
            }
        }
    }
}
