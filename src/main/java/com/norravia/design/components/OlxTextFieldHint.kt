/*
 * Renders the given string in the p2 text style, recoloured with the secondary global text token.
 */
package com.norravia.design.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2

@Composable
fun OlxTextFieldHint(text: String) {
    Text(
        text = text,
        style = p2.copy(color = tokens.text.textGlobalSecondary)
    )
}
