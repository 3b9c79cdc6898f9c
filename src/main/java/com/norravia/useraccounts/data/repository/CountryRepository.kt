/*
 * Fetches the country list for the injected market from the trader API only once and maps it with
 * the upper-cased injected country code as the default. It then returns that cached model on every
 * later call for the life of the activity-retained scope.
 */
package com.norravia.useraccounts.data.repository

import com.norravia.useraccounts.data.TraderApiService
import com.norravia.useraccounts.data.model.AvailableCountriesModel
import com.norravia.useraccounts.data.repository.mapper.AvailableCountiesModelMapper
import dagger.hilt.android.scopes.ActivityRetainedScoped
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject
import javax.inject.Named

@ActivityRetainedScoped
class CountryRepository @Inject constructor(
    @Named("BRAND_NAME") private val market: String,
    @Named("country_code") private val countryCode: String,
    private val traderService: TraderApiService,
    private val availableCountiesModelMapper: AvailableCountiesModelMapper
) {

    private val mutex = Mutex()
    private lateinit var cachedData: AvailableCountriesModel

    /**
     * The mutex makes concurrent first callers wait, so only one request runs; if the API call or
     * the mapper throws, cachedData stays uninitialized and the next call retries.
     */
    suspend fun getCountries() = mutex.withLock {
        if (!::cachedData.isInitialized) {
            cachedData = availableCountiesModelMapper.map(
                countryCode.uppercase(),
                traderService.getCountries(market)
            )
        }
        return@withLock cachedData
    }
}
