/*
 * Click handler that repeats only the last failed page load of the paged ratings list and keeps
 * the pages already loaded.
 */
package com.norravia.sellerreputation.ui.received

import androidx.paging.compose.LazyPagingItems
import com.norravia.sellerreputation.data.model.ReceivedRatingModel

internal class RetryPagingClick(
    private val items: LazyPagingItems<ReceivedRatingModel>
) : () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
