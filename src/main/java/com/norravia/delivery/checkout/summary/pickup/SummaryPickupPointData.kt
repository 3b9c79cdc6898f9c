/*
 * Holds the pickup-point summary state, an optional service point and a read-only flag. By default
 * there is no data and the section is editable. It renders itself by handing itself and the update
 * callback to PickupPointSectionLayout.
 */
package com.norravia.delivery.checkout.summary.pickup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.data.SectionData
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointData

data class SummaryPickupPointData(
    val data: ServicePointData? = null,
    val readOnly: Boolean = false
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        PickupPointSectionLayout(this, updateState)
    }
}
