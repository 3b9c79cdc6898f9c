/*
 * Turns a PagingSource factory into a Flow of notification pages for a ViewModel, using one fixed
 * paging configuration.
 */
@file:JvmName("NotificationsPagingFactoryKt")

package com.syletia.notificationhub.ui.list

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.syletia.notificationhub.domain.model.Notification
import kotlinx.coroutines.flow.Flow

fun ViewModel.notificationsPager(
    factory: () -> PagingSource<Int, Notification>
): Flow<PagingData<Notification>> {
    // Pager calls the factory again on every refresh, because a used PagingSource cannot be
    // reused. cachedIn keeps loaded pages for new collectors until viewModelScope ends.
    return Pager(
        config = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PREFETCH_DISTANCE,
            enablePlaceholders = false,
            initialLoadSize = INITIAL_LOAD_SIZE
        ),
        pagingSourceFactory = { factory() }
    )
        .flow
        .cachedIn(viewModelScope)
}

@VisibleForTesting
const val STARTING_KEY = 0

@VisibleForTesting
const val PAGE_SIZE = 15

private const val PREFETCH_DISTANCE = 5
/**
 * The first load asks for 30 items, two pages of PAGE_SIZE, so the source's first nextKey jumps
 * from 0 to 2.
 */
private const val INITIAL_LOAD_SIZE = 30
