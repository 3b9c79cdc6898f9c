/*
 * Shows a vertically stacked, horizontally centred column with a fixed icon, a title and one
 * tertiary button, all driven by a LastRejectionStepViewData and a dismiss callback. The
 * composable holds no state of its own. The button's only effect is to invoke onDismiss, so the
 * caller decides what dismissing means. A preview renders it with fixed sample strings.
 */
package com.norravia.delivery.sellerrejection.laststep

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.ui.R

@Composable
public fun LastRejectionStepContent(
    modifier: Modifier = Modifier,
    viewData: LastRejectionStepViewData,
    onDismiss: () -> Unit
) {
    // The caller's modifier comes first in the chain, so fillMaxWidth and the 14dp top and 24dp
    // bottom padding are added after anything the caller set.
    Column(
        modifier = modifier.fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 14.dp,
                end = 0.dp,
                bottom = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Together with the 14dp top padding, this puts 28dp of space above the icon.
        Spacer(modifier = Modifier.height(14.dp))
        // With a null contentDescription, accessibility services skip the icon, and the title text
        // below is left to carry the meaning.
        Image(
            painterResource(R.drawable.olx_ic_no_package),
            contentDescription = null, modifier = Modifier.size(96.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = viewData.title,
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            style = bold(h4)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The label comes from the view data, and a tap calls onDismiss directly.
        OlxTertiaryButton(
            text = viewData.cancelButtonLabel,
            onClick = onDismiss
        )
    }
}

/**
 * The no-op onDismiss means tapping the button in the preview does nothing.
 */
@Preview
@Composable
public fun LastRejectionStepContentPreview() {
    LastRejectionStepContent(
        viewData = LastRejectionStepViewData(
            title = "Sale Rejected",
            cancelButtonLabel = "Close"
        ),
        onDismiss = {}
    )
}
