/*
 * Draws the final screen of the order rejection flow as a centered column holding an illustration,
 * the title from the view data's section info, and a tertiary close button. Pressing the button
 * sends RejectionSuccessInput.Close through the supplied callback. The composable keeps no state
 * of its own and leaves everything after the click to the owner of updateState.
 */
package com.norravia.delivery.orderrejection.laststep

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
import androidx.compose.ui.platform.testTag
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
internal fun LastRejectionStepContent(
    data: LastRejectionStepViewData,
    updateState: (RejectionSuccessInput) -> Unit,
) {
    // UI tests look up the column, the title and the button by these test tags, so renaming a tag
    // breaks those lookups.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 14.dp, bottom = 24.dp)
            .testTag("LastRejectionStepParent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(14.dp))

        // The image is decorative, so contentDescription is null and accessibility services skip
        // it.
        Image(
            modifier = Modifier.size(96.dp),
            painter = painterResource(R.drawable.olx_ic_no_package),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Centering keeps a title that wraps onto several lines lined up under the image.
        Text(
            modifier = Modifier.testTag("LastRejectionStepTitle"),
            text = data.sectionInfo.title(),
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            style = bold(h4)
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The button only emits Close, and any reaction to it happens in the caller's updateState.
        OlxTertiaryButton(
            modifier = Modifier
                .testTag("LastRejectionStepDismiss"),
            text = data.sectionInfo.closeButtonLabel(),
            onClick = { updateState(RejectionSuccessInput.Close) }
        )
    }
}

/**
 * The preview builds SellerSuccessStepSectionInfo directly, without injection, and passes a
 * callback that ignores every input.
 */
@Preview
@Composable
internal fun LastRejectionStepContentPreview() {
    LastRejectionStepContent(
        data = LastRejectionStepViewData(
            sectionInfo = SellerSuccessStepSectionInfo()
        ),
        updateState = {},
    )
}
