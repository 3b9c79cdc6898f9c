/*
 * Draws a full-width, top-aligned error panel showing a warning image, a centered default error
 * message and a retry button, plus a themed preview of it.
 */
package com.norravia.useraccounts.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.h3
import com.norravia.ui.R

/**
 * When onRetry is null, the retry button is still shown and clickable, but a click does nothing.
 */
@Composable
fun ErrorRetryContent(
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null,
) {
    // The caller's modifier is applied first, then fillMaxWidth and 52dp vertical padding, so a
    // caller can narrow or offset the panel.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 52.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null contentDescription means accessibility services skip the image. The 8dp bottom
        // padding sits inside the 120dp box, leaving 112dp of height for the icon.
        Image(
            painter = painterResource(id = R.drawable.olx_ic_warning),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .padding(bottom = 8.dp)
        )
        // The text color is read from the current LocalOlxColors value.
        Text(
            text = stringResource(id = R.string.error_default),
            modifier = Modifier.padding(
                horizontal = 48.dp,
                vertical = 16.dp
            ),
            textAlign = TextAlign.Center,
            style = h3.copy(color = LocalOlxColors.current.olxCharcoal)
        )
        // Wrapping the nullable callback in a lambda lets OlxPrimaryButton always receive a
        // non-null click handler.
        OlxPrimaryButton(
            text = stringResource(R.string.retry),
            onClick = { onRetry?.invoke() },
            modifier = Modifier.padding(16.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorRetryContentPreview() {
    OlxTheme {
        // An empty retry lambda renders the button with a handler that does nothing.
        ErrorRetryContent(onRetry = {})
    }
}
