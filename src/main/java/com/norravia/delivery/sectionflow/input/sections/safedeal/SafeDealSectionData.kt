/*
 * Holds the safe-deal section's link and two duration windows, and renders itself by passing this
 * state and the update callback to SafeDealInfoSection. The defaults are an empty link and
 * zero-day windows.
 */
package com.norravia.delivery.sectionflow.input.sections.safedeal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.DurationUnit
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow

data class SafeDealSectionData(
    val link: String = "",
    val claimWindow: DurationWindow = DurationWindow(0, DurationUnit.DAYS),
    val verificationWindow: DurationWindow = DurationWindow(0, DurationUnit.DAYS)
) : SectionData {
    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        // The callback is passed as input, so user actions in the section come back as
        // SectionInput values.
        SafeDealInfoSection(
            state = this,
            modifier = modifier,
            input = updateState
        )
    }
}
