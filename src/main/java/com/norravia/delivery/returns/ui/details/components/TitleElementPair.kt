/*
 * Shows one label and value line on a details screen: the label sits on the left in grey p3 text,
 * the caller-styled value sits on the right, and a divider can follow. The Row and the optional
 * Divider are emitted side by side, so the parent composable decides how they stack.
 */
package com.norravia.delivery.returns.ui.details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p3

@Preview
@Composable
fun PreviewTitleElementPair() {
    OlxTheme {
        // The preview passes lastElement = true, so it draws no divider.
        TitleElementPair(
            text = "Defective parts/Torn or ripped/Neck",
            value = "Defective parts/Torn or ripped/Neck",
            valueTextStyle = TextStyle(),
            lastElement = true
        )
    }
}

@Composable
fun TitleElementPair(
    modifier: Modifier = Modifier,
    text: String,
    value: String?,
    valueTextStyle: TextStyle,
    lastElement: Boolean

) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text,
            modifier = Modifier.weight(1f),
            style = p3.copy(color = LocalOlxColors.current.olxGrey5Opaque),
            textAlign = TextAlign.Start
        )
        Text(
            text = value ?: "",
            modifier = Modifier.weight(1f),
            style = valueTextStyle,
            textAlign = TextAlign.End
        )
    }

    // The Divider does not use the modifier parameter, and its 16dp insets on each side make it
    // narrower than the row.
    if (lastElement.not()) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            color = LocalOlxColors.current.olxGrey3,
            thickness = 1.dp
        )
    }
}
