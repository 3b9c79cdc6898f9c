/*
 * Decides whether a business success banner is visible for an ad. setAdId starts a coroutine that
 * refreshes the unified KYC flag. It then fetches the account status and the listing in parallel
 * and publishes the combined answer through Compose state read via isEnabled. A newer ad id
 * cancels the running fetch, so only the latest request sets the result.
 */
package com.norravia.delivery.kyc.impl.businessbanner

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.UserSession
import com.norravia.delivery.kyc.impl.api.AccountStatus
import com.norravia.delivery.kyc.impl.api.AccountType
import com.norravia.delivery.kyc.impl.api.KycApi
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class BusinessSuccessBannerViewModel @Inject internal constructor(
    internal val session: UserSession,
    internal val api: KycApi,
    private val unifiedKycFlagProvider: UnifiedKycFlagProvider
) : ViewModel() {

    /**
     * The last ad id requested, so repeated calls with the same id skip the refetch.
     */
    private var adId: String? = null
    /**
     * Held so that a new id or a null id can cancel the check still in flight.
     */
    private var fetchJob: Job? = null
    /**
     * Compose state, so a composable that reads isEnabled recomposes when the value changes.
     */
    private val isEnabledState = mutableStateOf(false)
    val isEnabled: Boolean by isEnabledState

    private fun setEnabled(enabled: Boolean) {
        isEnabledState.value = enabled
    }

    fun setAdId(newAdId: String?) {
        // A null id clears the stored id and cancels the fetch, so a late result cannot re-enable
        // the banner.
        if (newAdId == null) {
            adId = null
            fetchJob?.cancel()
            setEnabled(false)
            return
        }
        if (newAdId != adId) {
            adId = newAdId
            fetchStatus(newAdId)
        }
    }

    // The banner is shown only for a new business seller whose ad has delivery opted in.
    private fun fetchStatus(adId: String) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            unifiedKycFlagProvider.refresh()
            // When the flag is off, the coroutine returns without touching state, and isEnabled
            // keeps its previous value.
            if (!unifiedKycFlagProvider.isUnifiedKycEnabled()) return@launch
            runCatching {
                val isBusinessAndNew = async {
                    // Errors from either call become null here, so one failed request counts as
                    // false instead of failing the whole check.
                    val status = runCatching {
                        api.getStatus(session.userUuid ?: "")
                    }.getOrNull()
                    status?.accountStatus == AccountStatus.ACCOUNT_NON_EXISTENT &&
                        status.accountType == AccountType.BUSINESS_SELLER
                }
                val adWithDelivery = async {
                    runCatching {
                        api.getListing(adId)
                    }.getOrNull()?.userOptedIn == true
                }
                setEnabled(isBusinessAndNew.await() && adWithDelivery.await())
            }.onFailure {
                // Skips the update when the failure came from cancellation by a newer request.
                if (isActive) setEnabled(false)
            }
        }
    }
}
