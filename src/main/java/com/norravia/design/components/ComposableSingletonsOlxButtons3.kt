/*
 * Stores one composable lambda that draws a disabled tertiary button labelled Tertiary, with a
 * brand-tinted checkbox-mark icon and 8 dp padding.
 */
package com.norravia.design.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens

@Suppress("SimplifyInvokeCall")
internal object ComposableSingletonsOlxButtons3 {
  /**
   * Only enabled = false differs from the tertiary lambda in ComposableSingletonsOlxButtons10.
   */
  public val `lambda-1`: @Composable () -> Unit = {
    OlxTertiaryButton(
      text = "Tertiary",
      modifier = Modifier.padding(8.dp),
      enabled = false,
      iconRes = R.drawable.olx_ic_checkbox_mark,
      iconTint = tokens.icon.iconBrandPrimary,
      onClick = { },
    )
  }
}
