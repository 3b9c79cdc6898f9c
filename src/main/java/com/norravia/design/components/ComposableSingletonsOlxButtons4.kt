/*
 * Stores one composable lambda that draws a primary button labelled Big Primary in the BIG
 * variant, padded 8 dp, with a click handler that does nothing.
 */
package com.norravia.design.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("SimplifyInvokeCall")
internal object ComposableSingletonsOlxButtons4 {
  public val `lambda-1`: @Composable () -> Unit = {
    OlxPrimaryButton(
      text = "Big Primary",
      modifier = Modifier.padding(8.dp),
      variant = ButtonVariant.BIG,
      onClick = { },
    )
  }
}
