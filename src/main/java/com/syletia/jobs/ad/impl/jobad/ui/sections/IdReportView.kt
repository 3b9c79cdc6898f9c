/*
 * Renders one full-width row that shows an ad's id, its view count when one is known, and a report
 * button that calls back to the caller. The three children each take an equal weight, so the row
 * splits into equal thirds whatever their content; a private preview draws it with sample values.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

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
 * Draws the row inside OlxTheme with id "123456", a count of 49 and a callback that does nothing.
 */
@PreviewLightDark
@Composable
private fun IdReportPreview() {
    OlxTheme {
        IdReportView("123456", 49, { })
    }
}

@Composable
fun IdReportView(
    adId: String,
    adViewsCount: Int?,
    onReportAdAction: () -> Unit
) {
    // Each child uses weight(1f), so each gets one third of the width left after the 6dp start
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 6.dp, end = 0.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // This 12dp start padding adds to the row's 6dp, so the id begins 18dp from the start
        // edge.
        Text(
            text = stringResource(R.string.id_label, adId),
            modifier = Modifier.weight(1f).padding(start = 12.dp),
            style = p5
        )

        // A null adViewsCount leaves this third blank, so a missing count is hidden rather than
        // shown.
        Text(
            text = if (adViewsCount != null) stringResource(R.string.label_value_text, stringResource(R.string.views), "$adViewsCount") else "",
            modifier = Modifier
                .weight(1f),
            textAlign = TextAlign.Center,
            style = p5
        )

        // The Box fills its third so that align(CenterEnd) can push the button against the row's
        // end edge.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth()
        ) {
            // The label and the icon share the error text colour token, and a click calls
            // onReportAdAction directly.
            OlxTertiaryButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                iconRes = R.drawable.olx_ic_report_user_flag,
                text = stringResource(R.string.report_this_ad),
                textStyle = p4.copy(color = tokens.text.textGlobalError),
                iconTint = tokens.text.textGlobalError,
                onClick = onReportAdAction
            )
        }
    }
}
