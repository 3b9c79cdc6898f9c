/*
 * Stores one composable lambda that draws a flat button labelled Flat, padded 8 dp on every side,
 * whose click handler does nothing.
 */
package com.norravia.design.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("SimplifyInvokeCall")
internal object ComposableSingletonsOlxButtons11 {
  public val `lambda-1`: @Composable () -> Unit = {
    OlxFlatButton(
      onClick = { },
      modifier = Modifier.padding(8.dp),
      text = "Flat",
    )
  }
}
