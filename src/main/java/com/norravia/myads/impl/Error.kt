/*
 * Renders a centered error block: a warning icon, a title, a description and a row with a cancel
 * button and a retry button. All texts are string resource ids, and the defaults give a generic
 * error with a no-internet message. The block keeps no state of its own and hands both clicks to
 * the caller's lambdas. A private preview shows it in the light and night themes.
 */
package com.norravia.myads.impl

import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R as UiR

/**
 * The modifier applies only to the outer Column. The inner elements build their own Modifier, so
 * caller padding or size never reaches them.
 */
@Composable
fun Error(
    @StringRes title: Int = UiR.string.something_went_wrong,
    @StringRes description: Int = UiR.string.error_message_no_internet,
    @StringRes buttonTextCancel: Int = UiR.string.cancel,
    @StringRes buttonTextRefresh: Int = UiR.string.retry,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip the icon; the title below
        // carries the message.
        Image(
            painter = painterResource(id = UiR.drawable.olx_ic_warning), contentDescription = null
        )
        Text(
            text = stringResource(id = title),
            modifier = Modifier.padding(top = 24.dp),
            style = h4.bold().copy(color = tokens.text.textGlobalPrimary),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = description),
            modifier = Modifier.padding(top = 16.dp),
            style = p3.copy(color = tokens.text.textGlobalPrimary),
            textAlign = TextAlign.Center
        )

        // Arrangement.Start with no spacing places the two buttons side by side from the start
        // edge, cancel first, then retry.
        Row(
            modifier = Modifier.padding(top = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The cancel button calls onDismiss; the retry button below calls onRetry.
            OlxTertiaryButton(
                text = stringResource(id = buttonTextCancel),
                onClick = onDismiss
            )

            OlxPrimaryButton(text = stringResource(id = buttonTextRefresh), onClick = onRetry)
        }
    }
}

/**
 * The two annotations render the same default error twice, once in day mode and once in night
 * mode.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ErrorPreview() {
    OlxTheme {
        Error(
            onRetry = { },
            onDismiss = { }
        )
    }
}
