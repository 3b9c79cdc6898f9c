/*
 * Shows a card in the success notification colour that states the given last application date and
 * offers a button whose click goes straight to onSeeMyApplicationsAction. When the date is null
 * the whole card is left out, so the caller controls visibility by what it passes.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

@Composable
fun LastApplyDateView(lastApplicationDate: String?, onSeeMyApplicationsAction: () -> Unit) {
    // Null skips the card and its top padding entirely; any non-null string, even an empty one, is
    // formatted into the message as it is.
    lastApplicationDate?.let { date ->
        Card(
            elevation = 0.dp,
            shape = RoundedCornerShape(4.dp),
            backgroundColor = tokens.notifications.backgroundBrandNotificationSuccess,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 10.dp,
                )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(
                    top = 12.dp
                )
            ) {
                // The date is passed as a format argument to the string resource, so where it
                // appears and the words around it come from the localized text.
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = stringResource(id = R.string.cp_ma_last_application_date, date),
                    style = p4
                )
                // The button has no modifier, so unlike the Text above it gets no 16.dp start
                // padding here; its click is forwarded unchanged to the caller.
                OlxTertiaryButton(
                    onClick = onSeeMyApplicationsAction,
                    text = stringResource(id = R.string.cp_ja_see_details),
                )
            }
        }
    }
}

/**
 * Renders the card in light and dark themes with a fixed sample date and a click that does
 * nothing.
 */
@PreviewLightDark
@Composable
private fun LastApplyDatePreview() {
    OlxTheme(content = {
        LastApplyDateView(
            lastApplicationDate = "Apr 04, 2023",
            onSeeMyApplicationsAction = { },
        )
    })
}
