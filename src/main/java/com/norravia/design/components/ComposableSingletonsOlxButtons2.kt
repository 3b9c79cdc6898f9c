/*
 * Stores one composable lambda that draws a flat button labelled Flat, with 8 dp padding and a
 * checkbox-mark icon.
 */
package com.norravia.design.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens

@Suppress("SimplifyInvokeCall")
internal object ComposableSingletonsOlxButtons2 {
  /**
   * Flat buttons take the icon through icon and iconColor, not through the tertiary button's
   * iconRes and iconTint.
   */
  public val `lambda-1`: @Composable () -> Unit = {
    OlxFlatButton(
      text = "Flat",
      onClick = { },
      modifier = Modifier.padding(8.dp),
      icon = R.drawable.olx_ic_checkbox_mark,
      iconColor = tokens.icon.iconBrandPrimary,
    )
  }
}
