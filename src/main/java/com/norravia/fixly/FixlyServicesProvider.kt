/*
 * Answers whether Fixly services are enabled and which provider info applies, returning false or a
 * default ProviderInfo without calling a use case unless the country code is "pl". Failed use-case
 * results fall back to the same defaults, and evicting the injected OkHttp cache keeps later
 * responses from being served from it.
 */
package com.norravia.fixly

import com.norravia.common.models.fixly.ProviderInfo
import com.norravia.fixly.usecase.FixlyProviderInfoUseCase
import com.norravia.fixly.usecase.FixlySignupAvailableUseCase
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache

@Singleton
class FixlyServicesProvider @Inject constructor(
    @param:Named("country_code") private val countryCode: String,
    private val fixlySignupAvailableUseCase: FixlySignupAvailableUseCase,
    private val fixlyProviderUseCase: FixlyProviderInfoUseCase,
    @param:Named("FIXLY_API_SERVICE_CACHE") private val fixlyApiServiceCache: Cache
) {
    companion object {
        private const val POLAND_COUNTRY_CODE = "pl"
    }

    /**
     * The match is exact and case-sensitive, so "PL" counts as a country without services.
     */
    private val isCountryWithoutEnabledServices: Boolean
        get() = countryCode != POLAND_COUNTRY_CODE

    fun freshProviderInfoRequired() {
        fixlyApiServiceCache.evictAll()
    }

    suspend fun hasEnabledServicesStatus(): Boolean {
        if (isCountryWithoutEnabledServices) {

            return false
        }

        return fixlySignupAvailableUseCase.execute().getOrDefault(defaultValue = false)
    }

    suspend fun providerInfo(): ProviderInfo {
        if (isCountryWithoutEnabledServices) {

            return ProviderInfo()
        }

        return fixlyProviderUseCase.execute().getOrDefault(defaultValue = ProviderInfo())
    }
}
