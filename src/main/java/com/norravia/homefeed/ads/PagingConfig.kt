package com.norravia.homefeed.ads

import androidx.paging.PagingConfig

private const val PAGE_SIZE = 40

/**
 * The home feed's ads page by page, as the REST API pages them; placeholders stay off since the
 * total is known only after the first page.
 */
internal fun createPagingConfig() = PagingConfig(
    pageSize = PAGE_SIZE,
    enablePlaceholders = false,
)
