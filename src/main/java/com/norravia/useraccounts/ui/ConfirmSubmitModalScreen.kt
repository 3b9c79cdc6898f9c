/*
 * Renders the body of a confirmation dialog that asks the user to confirm a data submission, with
 * a title and message chosen by trading type and a pair of buttons below. A page view is tracked
 * once when the screen enters composition. Each button first reports its click, with the type, to
 * the tracker and then calls its optional callback. When a callback is null, the click is still
 * tracked but nothing else happens.
 */
package com.norravia.useraccounts.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.data.TradingType

@Composable
internal fun ConfirmSubmitModalScreen(
    modifier: Modifier = Modifier,
    type: TradingType = TradingType.PRIVATE,
    okClicked: (() -> Unit)? = null,
    cancelClicked: (() -> Unit)? = null,
    tracker: DataCollectionTracker
) {
    // Keyed on Unit, this effect runs once each time the composable enters composition.
    // Recomposition does not repeat it, even when a different type is passed in.
    LaunchedEffect(Unit) { tracker.trackPrivateTraderConfirmationPageView() }
    // Vertical scrolling keeps the buttons reachable when the content is taller than the available
    // space, for example on short screens or with large font scaling.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.olx_search_suggestion),
            contentDescription = null,
            modifier = Modifier.size(96.dp)
        )

        // The when is used as a value, so it must cover every TradingType constant. Adding a new
        // constant will not compile until a branch for it is added here.
        val resourceId = when (type) {
            TradingType.PRIVATE -> R.string.uacc_data_confirm_submit_title
            TradingType.BUSINESS -> R.string.uacc_data_confirm_submit_title_business
        }

        Text(
            text = stringResource(id = resourceId),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 48.dp),
            textAlign = TextAlign.Center,
            style = H3.copy(
                color = LocalOlxColors.current.olxCharcoal,
                fontWeight = FontWeight.Medium
            )
        )

        // The message follows the same type mapping as the title, so a new type needs both a title
        // string and a message string.
        val messageResourceId = when (type) {
            TradingType.PRIVATE -> R.string.uacc_data_confirm_submit_message
            TradingType.BUSINESS -> R.string.uacc_data_confirm_submit_message_business
        }

        Text(
            text = stringResource(id = messageResourceId),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 48.dp),
            textAlign = TextAlign.Center,
            style = P2.bold().copy(
                color = LocalOlxColors.current.olxCharcoal,
                fontWeight = FontWeight.Normal
            )
        )

        Row(
            modifier = Modifier.padding(top = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Tracking runs before the callback, so the cancel event is recorded even if the
            // callback closes the dialog right away.
            OlxTertiaryButton(
                modifier = Modifier.defaultMinSize(minWidth = 128.dp),
                text = stringResource(id = R.string.no),
                onClick = {
                    tracker.trackSubmitCancelClick(type)
                    cancelClicked?.invoke()
                }
            )
            // Both buttons share the 128dp minimum width, which keeps short labels from making the
            // two buttons noticeably different in size.
            OlxPrimaryButton(
                text = stringResource(id = R.string.uacc_data_confirm_submit_button),
                modifier = Modifier.defaultMinSize(minWidth = 128.dp),
                textModifier = Modifier.padding(horizontal = 8.dp),
                onClick = {
                    tracker.trackSubmitYesClick(type)
                    okClicked?.invoke()
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ConfirmSubmitModalScreenPreview() {
    OlxTheme {
    }
}
