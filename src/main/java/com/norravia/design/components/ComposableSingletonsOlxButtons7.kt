/*
 * Stores one composable lambda that draws a secondary button, padded 8 dp, whose content slot
 * shows the ellipsis progress indicator in place of a text label.
 */
package com.norravia.design.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("SimplifyInvokeCall")
internal object ComposableSingletonsOlxButtons7 {
  public val `lambda-1`: @Composable () -> Unit = {
    OlxSecondaryButton(
      onClick = { },
      modifier = Modifier.padding(8.dp),
      content = ComposableSingletonsOlxButtons6.`lambda-1`,
    )
  }
}
