/*
 * Stores one composable lambda that draws a secondary button labelled Secondary, padded 8 dp. It
 * passes only text, modifier and a click handler that does nothing.
 */
package com.norravia.design.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("SimplifyInvokeCall")
internal object ComposableSingletonsOlxButtons5 {
  public val `lambda-1`: @Composable () -> Unit = {
    OlxSecondaryButton(
      text = "Secondary",
      modifier = Modifier.padding(8.dp),
      onClick = { },
    )
  }
}
