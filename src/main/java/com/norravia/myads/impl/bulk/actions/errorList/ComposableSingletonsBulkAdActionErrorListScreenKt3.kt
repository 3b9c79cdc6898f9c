package com.norravia.myads.impl.bulk.actions.errorList

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds a shared composable lambda that draws ErrorListEmpty with a plain Modifier.
 */
internal object ComposableSingletonsBulkAdActionErrorListScreenKt3 {
  val lambda: @Composable () -> Unit = {
    ErrorListEmpty(modifier = Modifier)
  }
}
