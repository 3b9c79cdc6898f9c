/*
 * Holds the payout section's values and renders them by handing itself and the state callback to
 * PayoutDetailsSection.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.FieldRequirement

/**
 * All fields default to null, so PayoutDetailsInputData() has no IBAN, requirement or error text
 * id.
 */
internal data class PayoutDetailsInputData(
    val iban: String? = null,
    val ibanRequired: FieldRequirement? = null,
    @StringRes
    val errorTextId: Int? = null
) : SectionData {
    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        PayoutDetailsSection(payoutDetailsInputData = this, updateState = updateState)
    }
}
