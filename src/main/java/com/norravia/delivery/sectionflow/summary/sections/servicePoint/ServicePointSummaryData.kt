/*
 * Immutable render state for the service point summary, handed unchanged to
 * ServicePointSectionLayout together with the update callback.
 */
package com.norravia.delivery.sectionflow.summary.sections.servicePoint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointData

/**
 * Every field has a default, so ServicePointSummaryData() is a valid empty starting state before
 * any Init arrives.
 */
internal data class ServicePointSummaryData(
    val data: ServicePointData? = null,
    val sectionInfo: SectionInfo? = null,
    val readOnly: Boolean = false,
) : SectionData {
    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        ServicePointSectionLayout(data, sectionInfo, readOnly, updateState)
    }
}
