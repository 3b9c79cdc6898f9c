package com.norravia.delivery.kyc.impl.di

import com.norravia.delivery.optin.kyc.OptInKycProvider
import com.norravia.delivery.optin.kyc.OptInKycProviderImpl
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider
import com.norravia.delivery.optin.kyc.WrapperOptInKycProvider

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class WrapperOptInKycProviderImpl @Inject constructor(
    private val flagProvider: UnifiedKycFlagProvider,
    private val unifiedOptInKycProvider: UnifiedOptInKycProvider,
    private val legacyOptInKycProviderImpl: OptInKycProviderImpl
) : WrapperOptInKycProvider {
    /**
     * The flag is refreshed on every call, so the choice reflects the latest value whenever a
     * refresh succeeds.
     */
    override suspend fun getProvider(): OptInKycProvider {
        // Coroutine cancellation is rethrown so a cancelled refresh stops here instead of
        // continuing to the flag check.
        try {
            flagProvider.refresh()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A failed refresh is ignored; the current flag value is used.
        }
        // Any failed refresh falls back to whichever flag value is currently cached.
        return if (flagProvider.isUnifiedKycEnabled()) {
            unifiedOptInKycProvider
        } else {
            legacyOptInKycProviderImpl
        }
    }
}
