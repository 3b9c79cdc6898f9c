/*
 * Models the money transfer summary section and draws it by passing itself to
 * MoneyTransferSectionLayout.
 */
package com.norravia.delivery.sectionflow.summary.sections.moneyTransfer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.MoneyTransferMethod

/**
 * With all defaults, the section has no chosen method and no section info, and it is editable.
 */
data class MoneyTransferSectionData(
    val moneyTransferMethod: MoneyTransferMethod? = null,
    val readOnly: Boolean = false,
    val sectionInfo: SectionInfo? = null
) : SectionData {

    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) {
        // updateState goes to the layout unchanged.
        MoneyTransferSectionLayout(
            data = this,
            updateState
        )
    }
}
