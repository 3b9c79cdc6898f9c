/*
 * Holds an optional service point for a summary pickup section and draws it through
 * PickupPointSectionLayout, which gets that value and the callback for reporting section input.
 */
package com.norravia.delivery.sellerconfirmation.summary.pickup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.data.SectionData
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointData

data class SummaryPickupPointData(
    val data: ServicePointData? = null,
) : SectionData {

    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) {
        PickupPointSectionLayout(
            data = data,
            input = updateState
        )
    }
}
