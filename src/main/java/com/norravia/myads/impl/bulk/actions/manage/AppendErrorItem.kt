/*
 * Shows a full-width error row when loading the next page of ads fails.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.norravia.myads.impl.bulk.actions.manage.models.MyAdBulkUi
import com.norravia.myads.impl.utils.paging.ListAppendError

class AppendErrorItem(private val ads: LazyPagingItems<MyAdBulkUi>) {
    @Composable
    fun Item(scope: LazyItemScope) {
        // Retry asks the same paged list to retry, which reruns the page load that failed.
        ListAppendError(
            onRetry = { ads.retry() },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
