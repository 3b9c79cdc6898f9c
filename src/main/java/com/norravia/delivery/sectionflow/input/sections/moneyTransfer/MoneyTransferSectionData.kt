/*
 * Describes the immutable state of one money transfer section: its radio-group options, a disabled
 * flag, an optional error string id, optional header info and a required flag. It renders itself
 * by handing that state to MoneyTransferSection.
 */
package com.norravia.delivery.sectionflow.input.sections.moneyTransfer

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.MoneyTransferMethod

@Immutable
data class MoneyTransferSectionData(
    val data: RadioGroupData<MoneyTransferMethod> = RadioGroupData(listOf(), null),
    val disabled: Boolean = false,
    @param:StringRes val errorTextId: Int? = null,
    val sectionInfo: SectionInfo? = null,
    val isRequired: Boolean = false,
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        // The whole data object goes in as state, so the section reads every field from it, and
        // updateState is forwarded as the section's update callback.
        MoneyTransferSection(state = this, paymentSectionUpdate = updateState)
    }

}
