/*
 * Renders the first step of an order rejection as a centered column with a title, a description,
 * and a cancel and a reject button, all texts taken from the view data's section info. The
 * composable holds no state of its own. Each button click is passed to the caller through
 * updateState as a Cancel or Reject input, and the caller decides what happens next.
 */
package com.norravia.delivery.orderrejection.initialstep

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3

/**
 * updateState is invoked only from button click handlers, never during composition, so a caller
 * may change state in it without causing a recomposition loop.
 */
@Composable
fun InitialRejectionStepContent(
    data: InitialRejectionStepViewData,
    updateState: (InitialRejectionInput) -> Unit
) {
    // UI tests can find each element by its test tag, so renaming a tag breaks any lookup that
    // uses the old name.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 24.dp)
            .testTag("InitialRejectionStepParent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // title() and the other section info getters resolve string resources, so they must be
        // called inside composition, as they are here.
        Text(
            text = data.sectionInfo.title(),
            modifier = Modifier.testTag("InitialRejectionStepTitle"),
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            style = bold(h4)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = data.sectionInfo.description(),
            modifier = Modifier.testTag("InitialRejectionStepDescription"),
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            style = p3
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The Row neither fills the width nor spreads its children, so the buttons sit side by
        // side at their own widths, cancel first. The Column's alignment centers the Row as a
        // whole.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            OlxTertiaryButton(
                modifier = Modifier.testTag("InitialRejectionStepCancel"),
                text = data.sectionInfo.cancelButtonLabel(),
                onClick = { updateState(InitialRejectionInput.Cancel) }
            )
            OlxPrimaryButton(
                modifier = Modifier.testTag("InitialRejectionStepReject"),
                text = data.sectionInfo.rejectButtonLabel(),
                onClick = { updateState(InitialRejectionInput.Reject) }
            )
        }
    }
}

@Preview(
    name = "Light Mode",
    showBackground = true
)
/**
 * The second preview sets only the night ui mode and, unlike the first, omits showBackground.
 */
@Preview(
    name = "Dark Mode",
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
fun SellerInitialRejectionStepContentPreview() = OlxTheme {
    // The preview uses the seller section info and a no-op updateState, so clicking the buttons
    // does nothing.
    InitialRejectionStepContent(
        data = InitialRejectionStepViewData(
            sectionInfo = SellerInitialRejectionStepSectionInfo()
        ),
        updateState = {}
    )
}
