package com.norravia.myads.impl.bulk.actions.errorList

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds a shared composable lambda that draws ErrorListError with no title and a button click that
 * does nothing.
 */
internal object ComposableSingletonsBulkAdActionErrorListScreenKt4 {
  val lambda: @Composable () -> Unit = {
    ErrorListError(modifier = Modifier, errorTitle = null, onButtonClick = {  })
  }
}
