/*
 * Shows a fixed notice block: a full-width bordered row with a 48 dp support picture on the left
 * and, beside it, a bold brand-coloured headline above a secondary-coloured description, both read
 * from string resources. It takes no input, so every call renders the same content, and the
 * private preview only wraps it in the app theme.
 */
package com.norravia.delivery.report.ui.contactCs

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.common.PreviewLightDark

@Composable
fun ReplyInformation() {
    // Border is applied before padding, so the 16 dp padding sits inside the outline rather than
    // outside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, tokens.border.bordersGlobalTertiary)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A null content description marks the picture as decorative, so accessibility services
        // skip it and read only the two texts.
        Image(
            painter = painterResource(id = com.norravia.ui.R.drawable.client_support),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )

        // Weight 1 gives the column the width left after the 48 dp picture and the 16 dp gap, so
        // long text wraps instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(com.norravia.ui.R.string.sd_reply_visibility),
                color = tokens.text.textBrandPrimary,
                style = p3.bold(),
            )

            Text(
                text = stringResource(com.norravia.ui.R.string.sd_report_reply_description),
                color = tokens.text.textGlobalSecondary,
                style = p4
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    OlxTheme {
        ReplyInformation()
    }
}
