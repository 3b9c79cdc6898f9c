package com.syletia.jobs.employerprofile.utils.extensions

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Paging's cachedIn when [isCachingEnabled]; else the flow as it is.
 */
fun <T : Any> Flow<PagingData<T>>.cachedInScope(scope: CoroutineScope, isCachingEnabled: Boolean): Flow<PagingData<T>> =
    if (isCachingEnabled) cachedIn(scope) else this
