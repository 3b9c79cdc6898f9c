/*
 * Shows the pickup part of a delivery summary as a titled section with an edit action and two
 * label and value rows, date and then time range, split by a divider. The start and end timestamps
 * come in as parameters and are formatted by DateTimeHelper, with the date using the locale of the
 * current configuration. An edit click passes PickupDetailsSummary.Edit to the input callback;
 * PickupDetailsSummaryViewModel.updateState treats that input as a request to reopen the pickup
 * input section.
 */
package com.norravia.delivery.sectionflow.summary.sections.pickupdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.core.os.ConfigurationCompat

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.pickupdetails.DateTimeHelper
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.TwoTextColumnsLayout
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark

import java.time.OffsetDateTime
import java.util.Locale

@Composable
fun PickupDetailsSummarySectionLayout(
    start: OffsetDateTime?,
    end: OffsetDateTime?,
    input: (SectionInput) -> Unit,
) {
    // Takes the first locale of the current configuration and falls back to the JVM default when
    // that list is empty.
    val locale =
        ConfigurationCompat.getLocales(LocalConfiguration.current)[0] ?: Locale.getDefault()
    val modifier = Modifier
    // The edit lambda is remembered with input as its key, so it stays the same object across
    // recompositions until the callback changes.
    SummarySectionLayout(
        title = stringResource(com.norravia.ui.R.string.dlv_confirmation_pickup_time_title),
        onEditClick = remember(input) { { input(PickupDetailsSummary.Edit) } },
        content = {
            TwoTextColumnsLayout(
                modifier = modifier.baseSummaryLine(),
                leftLabel = stringResource(com.norravia.ui.R.string.dlv_confirmation_pickup_date_label),
                rightLabel = DateTimeHelper.formatDate(locale, start),
            )

            OlxDivider()

            TwoTextColumnsLayout(
                modifier = modifier.baseSummaryLine(),
                leftLabel = stringResource(com.norravia.ui.R.string.dlv_confirmation_pickup_time_label),
                rightLabel = DateTimeHelper.formatTimeRange(start, end),
            )
        },
    )
}

/**
 * The preview uses a two hour window on one day, 08:30 to 10:30 at offset +02:00, and a no-op
 * input, so edit clicks do nothing.
 */
@PreviewLightDark
@Composable
private fun PickupDetailsSummaryLayoutSectionPreview() {
    OlxTheme {
        PickupDetailsSummarySectionLayout(
            start = OffsetDateTime.parse("2025-02-10T08:30:00+02:00"),
            end = OffsetDateTime.parse("2025-02-10T10:30:00+02:00"),
            input = {}
        )
    }
}
