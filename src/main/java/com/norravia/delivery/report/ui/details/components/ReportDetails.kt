/*
 * Renders a report's details as a card: a heading, then two label-and-value rows split by a
 * divider. ReportDetails takes the report and a date string the caller has already formatted, so
 * no date formatting happens here. Tapping the ad title passes the ad's id to onClickAd. RowItem
 * gives both rows the same layout, with the label and the value pushed to opposite edges.
 */
package com.norravia.delivery.report.ui.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.report.domain.model.Report
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

@Preview
@Composable
private fun PreviewReportDetails() {
    OlxTheme {
    }
}

@Composable
fun ReportDetails(
    modifier: Modifier = Modifier,
    report: Report,
    formattedReportDate: String,
    onClickAd: (String) -> Unit
) {
    // Background comes before padding, so the 16dp inset stays inside the coloured area; swapping
    // the two would leave an uncoloured margin.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.sd_report_details),
            color = tokens.text.textBrandPrimary,
            style = h4.bold()
        )
        Spacer(modifier = Modifier.height(8.dp))
        RowItem {
            Text(
                text = stringResource(id = R.string.sd_item_reported),
                color = tokens.text.textGlobalSecondary,
                style = p3
            )
            // Only the title text is clickable, not the whole row, and the click passes
            // adDetails.id rather than the shown title.
            Text(
                text = report.adDetails.title,
                modifier = Modifier
                    .clickable { onClickAd(report.adDetails.id) },
                color = tokens.text.textBrandAlternative,
                style = p3.link()
            )
        }
        // The only divider sits between the two rows, with none above the first or below the last.
        OlxDivider()
        RowItem {
            Text(
                text = stringResource(id = R.string.sd_date_reported),
                color = tokens.text.textGlobalSecondary,
                style = p3
            )
            Text(
                text = formattedReportDate,
                color = tokens.text.textBrandPrimary,
                style = p3
            )
        }
    }
}

@Composable
private fun RowItem(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // With SpaceBetween and two children, the first hugs the start edge and the second the end; a
    // single child would sit at the start.
    Row(
        modifier = modifier
            .padding(vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}
