/*
 * Stores a composable that shows ErrorHistory with a null error and a retry callback that does
 * nothing.
 */
package com.norravia.myads.impl.bulk.actions.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object BulkActionsHistoryScreenLambda5 {
  @JvmField
  val lambda5: @Composable () -> Unit = {
    ErrorHistory(modifier = Modifier, error = null, onRetry = {})
  }
}
