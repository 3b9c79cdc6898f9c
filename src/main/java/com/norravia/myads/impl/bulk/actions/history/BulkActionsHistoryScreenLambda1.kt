/*
 * Keeps a lazy-list item body in a singleton field, and its only content is HistoryHeader.
 */
package com.norravia.myads.impl.bulk.actions.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object BulkActionsHistoryScreenLambda1 {
  @JvmField
  val lambda1: @Composable LazyItemScope.() -> Unit = {
    HistoryHeader()
  }
}
