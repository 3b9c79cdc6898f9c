package com.norravia.common.paging

import androidx.paging.PagingSource

/**
 * The name under which the view models use the paging source factory that keeps its latest source
 * (written in com.norravia.listing.utils).
 */
typealias CurrentPagingSourceFactory<Key, Value, Source> =
    com.norravia.listing.utils.CurrentPagingSourceFactory<Key, Value, Source>
