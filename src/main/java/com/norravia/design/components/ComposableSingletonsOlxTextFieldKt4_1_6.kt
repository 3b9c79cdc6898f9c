package com.norravia.design.components

/**
 * A shared no-op callback that leaves any caller-held text unchanged.
 */
internal object ComposableSingletonsOlxTextFieldKt4_1_6 {
  // Ignores the new text.
  val `lambda-1`: (String) -> Unit = {}
}
