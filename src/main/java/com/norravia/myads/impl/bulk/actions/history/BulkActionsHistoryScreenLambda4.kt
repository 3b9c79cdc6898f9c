/*
 * Stores a composable that shows EmptyHistory with the bare Modifier and no further layout
 * changes.
 */
package com.norravia.myads.impl.bulk.actions.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object BulkActionsHistoryScreenLambda4 {
  @JvmField
  val lambda4: @Composable () -> Unit = {
    EmptyHistory(modifier = Modifier)
  }
}
