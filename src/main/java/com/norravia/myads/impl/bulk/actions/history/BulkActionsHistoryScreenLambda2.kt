/*
 * Keeps a lazy-list item body that draws ListAppendLoader across the full width. It is a single
 * composable stored as a field of the object.
 */
package com.norravia.myads.impl.bulk.actions.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.myads.impl.utils.paging.ListAppendLoader

internal object BulkActionsHistoryScreenLambda2 {
  @JvmField
  val lambda2: @Composable LazyItemScope.() -> Unit = {
    ListAppendLoader(modifier = Modifier.fillMaxWidth())
  }
}
