package com.norravia.design.components.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label2

@PreviewLightDark
@Composable
private fun Preview() {
    OlxTheme {
        OlxTag(
            "Text",
            tagType = OlxTagType.NARROW_DARK
        )
    }
}

/**
 * A [Surface] representing a tag label.
 *
 * @param text label text.
 */
@Composable
fun OlxTag(
    text: String,
    tagType: OlxTagType,
    modifier: Modifier = Modifier,
    prefix: @Composable (Color) -> Unit = {},
    suffix: @Composable (Color) -> Unit = {},
) {
    val textColor = tagType.textColor()
    // A tag type without a background color draws on a transparent surface, leaving only the text
    // color to distinguish it.
    val backgroundColor = tagType.backgroundColor?.invoke() ?: Color.Transparent

    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = backgroundColor
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 8.dp)
        ) {
            // Prefix and suffix receive the text color so icons can match the label.
            prefix(textColor)

            // A blank label is skipped entirely, so a tag holding only a prefix or suffix gets no
            // empty Text and no extra 8.dp gap from spacedBy.
            if (text.isNotBlank()) {
                Text(
                    text = text,
                    modifier = Modifier.weight(8f, fill = false),
                    textAlign = TextAlign.Center,
                    style = label2.bold().copy(color = textColor)
                )
            }

            suffix(textColor)
        }

    }
}
