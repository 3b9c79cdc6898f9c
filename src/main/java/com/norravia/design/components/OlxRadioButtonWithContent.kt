/*
 * Shows a radio button followed by caller-supplied content in one horizontal row, so the row and
 * the button both call the same onClick. The caller owns the selected state and must flip it in
 * onClick. The preview draws the row unselected inside OlxTheme.
 */
package com.norravia.design.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme

@Composable
fun OlxRadioButtonWithContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected: Boolean,
    content: @Composable () -> Unit,
) {
    // The clickable is chained onto the caller's modifier, so the whole row, content included, is
    // a tap target.
    Row(
        modifier = modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fresh Modifier is passed here, so any size or padding the caller gives applies only to
        // the row.
        OlxRadioButton(
            modifier = Modifier,
            selected = selected,
            onClick = onClick
        )
        // No spacing is added before the content, which is why the preview pads its content
        // itself.
        content()
    }
}

@Preview(showBackground = true)
@Composable
private fun OlxRadioButtonWithContentPreview(){
    OlxTheme {
        // onClick is a no-op, so tapping in the preview never changes the selection.
        OlxRadioButtonWithContent(
            onClick = {},
            selected = false,
            content = {
                OlxTextWithContent(
                    modifier = Modifier.padding(start = 24.dp),
                    title = "东 Super Liked",
                    subTitle = "0 free Spotlight",
                )
            },
        )
    }
}
