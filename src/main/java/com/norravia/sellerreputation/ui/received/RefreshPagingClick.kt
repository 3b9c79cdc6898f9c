/*
 * Click handler that reloads the paged ratings list from the start with refresh, unlike retry,
 * which repeats only a failed load.
 */
package com.norravia.sellerreputation.ui.received

import androidx.paging.compose.LazyPagingItems
import com.norravia.sellerreputation.data.model.ReceivedRatingModel

internal class RefreshPagingClick(
    private val pagingItems: LazyPagingItems<ReceivedRatingModel>
) : () -> Unit {
    override fun invoke() {
        pagingItems.refresh()
    }
}
