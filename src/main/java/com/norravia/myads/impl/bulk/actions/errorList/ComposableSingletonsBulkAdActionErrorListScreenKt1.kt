package com.norravia.myads.impl.bulk.actions.errorList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import com.norravia.myads.impl.utils.paging.ListAppendLoader

/**
 * Keeps one composable lambda for a lazy list item that draws ListAppendLoader across the full
 * width, shared as a single instance.
 */
internal object ComposableSingletonsBulkAdActionErrorListScreenKt1 {
  val lambda: @Composable LazyItemScope.() -> Unit = {
    ListAppendLoader(modifier = Modifier.fillMaxWidth())
  }
}
