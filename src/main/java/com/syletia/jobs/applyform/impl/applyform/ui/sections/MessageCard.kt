/*
 * Shows a card with a bold title, a grey subtitle and a length-limited message field, and keeps
 * the typed text in saved state so it survives recreation. The field starts from
 * defaultMessageText. Each edit updates that state and is passed to onMessageChangeAction. Focus
 * gain calls onMessageFieldAction.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.getP1
import com.norravia.design.core.compose.typography.getP3
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.design.LimitedTextField

@Composable
fun MessageCard(
    modifier: Modifier = Modifier,
    defaultMessageText: String,
    onMessageFieldAction: () -> Unit,
    onMessageChangeAction: (String) -> Unit,
) {
    // rememberSaveable reads defaultMessageText only when the state is first created, so a later
    // change to that parameter does not replace text the user has typed.
    val messageText = rememberSaveable { mutableStateOf(defaultMessageText) }

    // The caller's modifier comes first in the chain, and full width and 2dp vertical padding are
    // added after it.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = getTokens().global.backgroundGlobalPrimary,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 12.dp,
                    vertical = 8.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = stringResource(R.string.message), style = bold(getP1()))
            Text(
                text = stringResource(R.string.af_subtitle_message),
                modifier = Modifier.padding(top = 8.dp),
                style = getP3().copy(color = getTokens().text.textGlobalSecondary)
            )
            // The field reads the saved state, not defaultMessageText, so it always shows the
            // latest typed text.
            LimitedTextField(
                label = "",
                value = messageText.value,
                maxLength = 700,
                onValueChange = {
                    messageText.value = it
                    onMessageChangeAction(it)
                },
                // Notifies only when the field gains focus
                onFocusChange = {
                    if (it) onMessageFieldAction()
                }
            )
        }
    }
}

@PreviewLightDark
@Composable
fun MessageCardPreview() {
    OlxTheme {
        // No-op callbacks keep the preview to layout only; typing just updates the card's own
        // state.
        MessageCard(
            defaultMessageText = "Was so beschreibt die..wsaw",
            onMessageFieldAction = {},
            onMessageChangeAction = {}
        )
    }
}
