/*
 * Pairs a purpose with radio-group donation options as one section, and draws it through
 * DonationSection with the input callback.
 */
package com.norravia.delivery.checkout.inputpage.section.donation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.Purpose

/**
 * Equality covers both purpose and data.
 */
data class DonationSectionData(
    val purpose: Purpose,
    val data: RadioGroupData<DonationOption>
) : SectionData {

    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) {

        // The whole section goes in, so the composable sees purpose and options together.
        DonationSection(this, updateState)
    }
}
