/*
 * Loads ad report reasons for the injected brand and caches the first successful result in memory,
 * guarded by a mutex.
 */
package com.norravia.adreport.data.repository

import com.norravia.adreport.data.AdReportApiService
import com.norravia.adreport.data.model.AdReportReasonModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AdReasonRepositoryImpl @Inject constructor(
    @Named("BRAND_NAME")
    private val brandName: String,
    private val adReportApiService: AdReportApiService
) : AdReasonRepository {

    private val adReasonDataMutex = Mutex()
    private var data: AdReportReasonModel? = null

    /**
     * The lock spans the request, so concurrent first calls wait and then reuse the cached model.
     */
    override suspend fun retrieveReasons(variant: String?) = adReasonDataMutex.withLock {
        if (data != null) return@withLock Result.success(data!!)
        // Failures stay in the Result without caching, so a later call retries.
        return@withLock runCatching {
            adReportApiService.getReasons(brandName, variant)
                .copy(variant = variant).also {
                    data = it
                }
        }
    }
}
