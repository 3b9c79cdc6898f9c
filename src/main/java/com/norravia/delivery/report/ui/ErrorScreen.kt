/*
 * Shows a full-screen error state: a decorative illustration, a title, a description and a button
 * that returns to the previous screen. The title and description come from string resource ids
 * that callers may override, and the defaults are used otherwise. The screen does no navigation
 * itself, so pressing the button only runs the caller's onClickGoBack. The preview renders it
 * inside OlxTheme with the default texts.
 */
package com.norravia.delivery.report.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Tag on the root column so UI tests can locate the error screen.
 */
const val ERROR_SCREEN = "error_screen"

@Composable
internal fun ErrorScreen(
    @StringRes titleResId: Int = R.string.dlv_returns_error_title,
    @StringRes descriptionResId: Int = R.string.sd_report_details_error_message,
    onClickGoBack: () -> Unit
) {
    // Modifier order matters: the primary background fills the whole screen, and the first 16 dp
    // padding leaves it as an outer frame. The warning background is drawn only inside that frame,
    // and the second padding insets the content within the warning area. Vertical scrolling is
    // applied last, so long texts scroll inside the padded area.
    Column(
        modifier = Modifier
            .testTag(ERROR_SCREEN)
            .fillMaxSize()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp)
            .background(tokens.confirmation.backgroundBrandConfirmationScreenWarning)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative, so a null contentDescription keeps accessibility services from
        // announcing it.
        Image(
            painter = painterResource(id = R.drawable.olx_ic_dead_end),
            contentDescription = null,
            modifier = Modifier
                .size(180.dp)
        )

        // Resolved from the resource id on each composition, so a locale change updates the text.
        Text(
            text = stringResource(titleResId), modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = h4.bold()
        )

        Text(
            text = stringResource(descriptionResId),
            modifier = Modifier.padding(top = 24.dp),
            textAlign = TextAlign.Center,
            style = p3
        )

        // The spacing above separates the action from the description.
        OlxTertiaryButton(
            modifier = Modifier.padding(top = 36.dp),
            text = stringResource(R.string.go_prev),
            onClick = onClickGoBack,
            variant = ButtonVariant.BIG
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewErrorScreen() {
    OlxTheme {
        // The empty lambda satisfies the required callback.
        ErrorScreen(
            onClickGoBack = {
            }
        )
    }
}
