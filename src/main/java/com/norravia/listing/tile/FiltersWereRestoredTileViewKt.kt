/*
 * Draws a one-row notice on a themed surface. A weighted message text takes the leftover width,
 * and an uppercased clickable label after it calls onRevertClick. Previews render it 320 dp wide
 * in light and night modes.
 */
@file:JvmName("FiltersWereRestoredTileViewKt")

package com.norravia.listing.tile

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R

@Composable
internal fun FiltersWereRestoredWidget(
    onRevertClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        color = tokens.notifications.backgroundBrandNotificationNeutral
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the message take the remaining width and wrap, so the action label
            // keeps its measured size at the end of the row.
            Text(
                text = stringResource(id = R.string.previous_filters_applied),
                modifier = Modifier
                    .padding(ButtonDefaults.ContentPadding)
                    .weight(1f),
                style = p2,
                color = tokens.text.textGlobalPrimary
            )

            // clickable comes before defaultMinSize and padding, so the whole touch area responds
            // to taps, including the padding and the minimum height of 44 dp. wrapContentHeight
            // centres the text inside that minimum height.
            Text(
                text = stringResource(id = R.string.revert).uppercase(),
                modifier = Modifier
                    .clickable(onClick = onRevertClick)
                    .defaultMinSize(minHeight = 44.dp)
                    .padding(ButtonDefaults.ContentPadding)
                    .wrapContentHeight(),
                style = label2,
                color = tokens.text.textGlobalSecondary
            )
        }
    }
}

@Preview(widthDp = 320)
@Preview(widthDp = 320, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun FiltersWereRestoredWidgetPreview() {
    // Passes an empty lambda, so the preview's revert label does nothing when tapped.
    OlxTheme { FiltersWereRestoredWidget({}) }
}
