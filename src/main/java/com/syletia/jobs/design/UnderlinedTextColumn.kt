package com.syletia.jobs.design

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3

/**
 * A link-like text: bold, underlined, in the primary text colour; the caller's modifier makes it
 * clickable.
 */
@Composable
fun UnderlinedTextColumn(text: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = text,
            color = tokens.text.textGlobalPrimary,
            style = p3.copy(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline),
        )
    }
}
