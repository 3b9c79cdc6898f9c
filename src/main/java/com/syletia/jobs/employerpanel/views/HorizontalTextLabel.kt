/*
 * Shows a one-line label and its value side by side by passing them to TwoColumnsLayout as its
 * start and end slots. The value is wrapped in a SelectionContainer only when textSelectable is
 * true, so users can copy it.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.common.PreviewLightDark

@Composable
fun HorizontalTextLabel(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    textSelectable: Boolean = false
) {
    TwoColumnsLayout(modifier,
        viewStart = { LabelView(label) },
        viewEnd = { SelectableTextView(text, textSelectable) })
}

@PreviewLightDark
@Composable
private fun HorizontalTextLabelPreview() {
    OlxTheme {
        Surface {
            Column(
                modifier = Modifier.padding(16.dp),
            ) {
                // Leaving out textSelectable previews the default, non-selectable path.
                HorizontalTextLabel(label = "Title text", text = "Secondary text")
            }
        }
    }
}

@Composable
private fun LabelView(label: String) {
    // A long label is cut off with an ellipsis rather than wrapping onto a second line.
    Text(
        text = label,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        // Secondary text
        style = p5.copy(color = tokens.text.textGlobalSecondary)
    )
}

@Composable
private fun SelectableTextView(text: String, isSelectable: Boolean) {
    // Both branches render the same TextView, so the value looks the same whether or not it can be
    // selected.
    if (isSelectable)
        SelectionContainer { TextView(text) }
    else
        TextView(text)
}

@Composable
private fun TextView(text: String) {
    // The 16 dp start padding keeps the value apart from the label. No overflow is set here, so
    // text longer than one line is clipped, which is Text's default.
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp),
        maxLines = 1,
        // Primary text
        style = p4.copy(color = tokens.text.textGlobalPrimary)
    )
}
