package com.syletia.jobs.employerpanel.paging.extensions

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.syletia.jobs.shared.result.DefaultFailureException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The paging result of a load that could not be made (e.g. the ids failed): the default failure.
 */
fun <T : Any> pagingErrorDefault(): PagingSource.LoadResult<Int, T> =
    PagingSource.LoadResult.Error(DefaultFailureException())

/**
 * Paging's cachedIn when [cachedInFor] is on; else the flow as it is.
 */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope, cachedInFor: Boolean): Flow<PagingData<T>> =
    if (cachedInFor) cachedIn(scope) else this
