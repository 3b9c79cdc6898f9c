package com.syletia.posting.ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3

/**
 * A text input's counter: the label of its minimum (none when [counterText] is null) and the count of [text]'s
 * characters, over [maxLength] when there is one.
 */
@Composable
fun CharactersCounter(counterText: String?, text: String, maxLength: Int?) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Text(
            text = counterText.orEmpty(),
            modifier = Modifier.weight(1f),
            style = p3.copy(color = tokens.text.textGlobalSecondary),
        )
        Text(
            text = maxLength?.let { "${text.length}/$it" } ?: "${text.length}",
            textAlign = TextAlign.End,
            style = p3.copy(color = tokens.text.textGlobalSecondary),
        )
    }
}
