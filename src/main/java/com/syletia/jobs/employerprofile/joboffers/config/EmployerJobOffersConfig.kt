package com.syletia.jobs.employerprofile.joboffers.config

/**
 * How the employer's offers list loads: whether loaded pages are kept (cached in the view model's
 * scope) and fetched ahead, and how long a typed search waits before it is sent. The offers screen
 * reads the two values as [pagingCashingEnabled] and [debounceMs].
 */
data class EmployerJobOffersConfig(
    val isPrefetchEnabled: Boolean,
    val debounceTimeMs: Long,
) {
    val pagingCashingEnabled: Boolean get() = isPrefetchEnabled

    val debounceMs: Long get() = debounceTimeMs
}
