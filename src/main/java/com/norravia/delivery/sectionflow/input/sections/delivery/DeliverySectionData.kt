/*
 * Holds the delivery section's screen state and draws it by handing itself and the update callback
 * to DeliverySection, which reports user actions back as SectionInput.
 */
package com.norravia.delivery.sectionflow.input.sections.delivery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.data.DeliveryVariant

/**
 * Every field has a default, so DeliverySectionData() is a blank state: an empty radio group with
 * nothing selected, no error, no package spec or section info, and not loading.
 */
data class DeliverySectionData(
    val data: RadioGroupData<DeliveryVariant> = RadioGroupData(emptyList(), null),
    val hasError: Boolean = false,
    val packageSpec: PackageSpec? = null,
    val sectionInfo: SectionInfo? = null,
    val isLoading: Boolean = false,
): SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        DeliverySection(this, updateState)
    }
}
