/*
 * Stores one composable lambda that places the secondary button with the progress indicator inside
 * a Material Surface.
 */
package com.norravia.design.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Suppress("SimplifyInvokeCall")
internal object ComposableSingletonsOlxButtons8 {
  public val `lambda-1`: @Composable () -> Unit = {
    Surface(
      content = ComposableSingletonsOlxButtons7.`lambda-1`,
    )
  }
}
