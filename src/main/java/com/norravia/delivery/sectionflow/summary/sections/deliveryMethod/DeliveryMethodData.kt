/*
 * Holds the delivery-method section's state and renders it by handing the operator, package spec
 * and read-only flag to DeliveryMethodSectionLayout.
 */
package com.norravia.delivery.sectionflow.summary.sections.deliveryMethod

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.prefill.DeliveryData
import com.norravia.delivery.sectionflow.domain.DeliveryOperatorInfo
import com.norravia.delivery.sectionflow.input.sections.delivery.PackageSpec

/**
 * Every property has a default, so DeliveryMethodData() gives a section with no operator, no
 * package spec and editing allowed.
 */
data class DeliveryMethodData(
    val deliveryOperatorId: String? = null,
    val deliveryOperator: DeliveryOperatorInfo? = null,
    val readOnly: Boolean = false,
    val metadata: DeliveryData.Metadata? = null,
    val packageSpec: PackageSpec? = null,
) : SectionData {
    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) {
        // The layout receives updateState as its input callback, so each SectionInput it emits
        // goes to the caller's state handler.
        DeliveryMethodSectionLayout(
            deliveryOperatorInfo = deliveryOperator,
            packageSpec = packageSpec,
            readOnly = readOnly,
            input = updateState
        )
    }
}
