/*
 * Stores one composable lambda with a RowScope receiver that shows an ellipsis progress indicator;
 * ComposableSingletonsOlxButtons7 uses it as button content.
 */
package com.norravia.design.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("SimplifyInvokeCall")
internal object ComposableSingletonsOlxButtons6 {
  public val `lambda-1`: @Composable RowScope.() -> Unit = {
    EllipsisProgressIndicator()
  }
}
