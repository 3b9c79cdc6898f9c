/*
 * Renders a two-choice confirmation prompt: a warning icon, a title and a message stacked and
 * centred in a vertically scrollable column, then a row with a decline button and a confirm
 * button. Both callbacks are nullable, and each button invokes its callback only when one is
 * supplied, so a tap with no handler does nothing. Text colours are read from LocalOlxColors,
 * which the preview provides by wrapping the screen in OlxTheme.
 */
package com.norravia.useraccounts.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.H3
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R

@Composable
fun ConfirmSkipModalScreen(
    modifier: Modifier = Modifier,
    okClicked: (() -> Unit)? = null,
    cancelClicked: (() -> Unit)? = null,
) {
    // Scroll is applied before padding, so the 16 dp vertical padding sits inside the scrolled
    // content and scrolls with it, leaving the buttons reachable on short screens.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // A null content description marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.olx_ic_warning),
            contentDescription = null,
            modifier = Modifier.size(82.dp),
        )
        // Chained paddings add up to 16 dp above and 48 dp on each side, and the message below
        // uses the same values.
        Text(
            text = stringResource(id = R.string.uacc_data_confirm_skip_title),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 48.dp),
            style = H3.copy(
                color = LocalOlxColors.current.olxCharcoal,
                fontWeight = FontWeight.Medium,
            ),
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(id = R.string.uacc_data_confirm_skip_message),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 48.dp),
            style = P2.bold().copy(
                color = LocalOlxColors.current.olxCharcoal,
                fontWeight = FontWeight.Normal,
            ),
            textAlign = TextAlign.Center,
        )
        // Buttons sit 8 dp apart, and each has a minimum width of 128 dp that can grow for longer
        // labels.
        Row(
            modifier = Modifier.padding(top = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            OlxTertiaryButton(
                modifier = Modifier.defaultMinSize(minWidth = 128.dp),
                text = stringResource(id = R.string.no),
                onClick = { cancelClicked?.invoke() },
            )
            // An extra 8 dp of horizontal text padding keeps a long confirm label off the button
            // edges.
            OlxPrimaryButton(
                modifier = Modifier.defaultMinSize(minWidth = 128.dp),
                textModifier = Modifier.padding(horizontal = 8.dp),
                text = stringResource(id = R.string.uacc_data_confirm_skip_submit),
                onClick = { okClicked?.invoke() },
            )
        }
    }
}

/**
 * The preview passes no callbacks, so its buttons do nothing when tapped.
 */
@Preview(showBackground = true)
@Composable
private fun ConfirmSkipModalScreenPreview() = OlxTheme {
    ConfirmSkipModalScreen()
}
