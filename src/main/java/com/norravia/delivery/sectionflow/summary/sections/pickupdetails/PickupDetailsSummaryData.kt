/*
 * Holds the optional pickup start and end times for the summary section. It draws them by handing
 * both times and the state-update callback to the section layout.
 */
package com.norravia.delivery.sectionflow.summary.sections.pickupdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import java.time.OffsetDateTime

/**
 * Both times default to null, so an instance made with no arguments has no pickup window.
 */
data class PickupDetailsSummaryData(
    val start: OffsetDateTime? = null,
    val end: OffsetDateTime? = null
): SectionData {
    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) {
        PickupDetailsSummarySectionLayout(
            start = start,
            end = end,
            input = updateState
        )
    }
}
