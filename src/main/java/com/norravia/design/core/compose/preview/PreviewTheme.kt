/*
 * Wraps preview content in the imported theme composable so previews get its styling.
 */
package com.norravia.design.core.compose.preview

import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.OlxTheme

@Composable
fun PreviewTheme(content: @Composable () -> Unit) {
    OlxTheme { content() }
}
