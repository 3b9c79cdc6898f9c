/*
 * Holds one shared composable lambda that draws ErrorListItem from the current Context with a
 * fixed sample entry and price text.
 */
package com.norravia.myads.impl.bulk.actions.errorList

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.norravia.myads.impl.bulk.actions.data.model.BulkAdActionErrorListEntry

internal object ComposableSingletonsBulkAdActionErrorListItemKt1 {
  val lambda: @Composable () -> Unit = {
    ErrorListItem(LocalContext.current,
        BulkAdActionErrorListEntry("iPhone", "60", "zł", null, null), "2 800 zł")
  }
}
