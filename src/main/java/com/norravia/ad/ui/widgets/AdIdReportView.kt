/*
 * Lays out one horizontal row for an ad: its ID, an optional view count and an optional report
 * button. Each item shown takes weight 1f, so the row's width is split equally among whichever
 * items are present. Two previews render the row inside the theme with and without a view count.
 */
package com.norravia.ad.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * The caller's modifier is applied only to the row; every child builds a fresh Modifier, so it
 * does not reach them.
 */
@Composable
fun AdIdReportView(
    modifier: Modifier,
    adId: String,
    adViewsCount: Int?,
    onReportAdAction: (() -> Unit)? = null
) {
    Row(
        modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // With all three items shown, this text gets a third of the width. Shown alone, it takes
        // the whole row.
        Text(
            text = stringResource(id = R.string.id_label, adId),
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            style = p5,
        )
        // A null count drops the views column entirely rather than showing zero, so the remaining
        // items share the space.
        if (adViewsCount != null) {
            Text(
                text = stringResource(
                    id = R.string.label_value_text,
                    stringResource(id = R.string.views),
                    adViewsCount.toString()
                ),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = p5,
            )
        }
        // With no callback the button is not laid out, and the two previews pass none, so neither
        // shows it.
        if (onReportAdAction != null)
            // The Box fills its weighted slot so the button can be aligned to the slot's end edge.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // The label and the icon both use the global error text colour token.
                OlxTertiaryButton(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    text = stringResource(id = R.string.report_this_ad),
                    textStyle = p4.copy(color = tokens.text.textGlobalError),
                    iconRes = R.drawable.olx_ic_report_user_flag,
                    iconTint = tokens.text.textGlobalError,
                    onClick = onReportAdAction
                )
            }
    }
}

@PreviewLightDark
private @Composable fun IdReportPreview() {
    OlxTheme {
        AdIdReportView(modifier = Modifier,
            adId = "12345678",
            adViewsCount = 100)
    }
}

@PreviewLightDark
private @Composable fun IdReportWithoutAdViewsCountPreview() {
    OlxTheme {
        AdIdReportView(modifier = Modifier,
            adId = "98742326",
            adViewsCount = null)
    }
}
