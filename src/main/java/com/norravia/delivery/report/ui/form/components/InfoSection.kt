/*
 * Renders a vertical stack for a report form, with an optional ad preview on top and a bordered
 * support notice below it. The notice shows a fixed icon beside a title and explanatory text. The
 * outer column spaces its children 16dp apart, so the notice sits 16dp below the preview when one
 * is shown.
 */
package com.norravia.delivery.report.ui.form.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.delivery.report.ui.components.AdPreview
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R as UIR

@Composable
fun InfoSection(modifier: Modifier = Modifier, adPreview: AdPreviewArguments?) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // When adPreview is null, no preview is emitted, so the notice becomes the first child and
        // no leading gap appears.
        adPreview?.let {
            AdPreview(adPreviewArguments = it)
        }

        // The border is applied before the padding, so the 1dp line sits at the outer edge and the
        // 16dp padding falls inside it.
        Row(
            modifier = Modifier
                .border(1.dp, tokens.border.bordersGlobalTertiary)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A null contentDescription makes accessibility services skip the icon, leaving the
            // title and body text to carry the meaning.
            Image(
                painter = painterResource(UIR.drawable.client_support),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
            // Weight 1f gives the text column the row width left after the 48dp icon and 16dp gap,
            // so long text wraps inside the border.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(UIR.string.claims_buyer_report_disclaimer_title),
                    style = p3.bold(),
                    color = tokens.text.textBrandPrimary,
                )
                Text(
                    text = stringResource(UIR.string.claims_buyer_report_disclaimer_info),
                    style = p4,
                    color = tokens.text.textGlobalSecondary,
                )
            }
        }
    }
}
