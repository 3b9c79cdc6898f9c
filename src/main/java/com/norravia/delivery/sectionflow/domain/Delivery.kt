/*
 * Holds a delivery section's state: the chosen variant, the operator variants on offer, the
 * fulfillment id, the parcel and the metadata. It turns that state into an init input for the
 * delivery input section and another for the delivery-method summary. Visibility is reported under
 * different section data types for input and for summary.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.Parcel
import com.norravia.delivery.sectionflow.api.models.response.prefill.DeliveryData
import com.norravia.delivery.sectionflow.data.DeliveryVariant
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliveryInput
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliverySectionData
import com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliveryMethodData
import com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliverySummaryInput

internal data class Delivery(
    val selected: DeliveryVariant?,
    val operatorList: List<DeliveryVariant>,
    val metadata: DeliveryData.Metadata?,
    val fulfillmentId: String,
    val parcel: Parcel?,
    override val state: State,
    override val id: String
) : SectionAvailable {

    /**
     * The input path passes the full operator list and accepts a null selection, unlike the
     * summary path below.
     */
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? =
        DeliveryInput.Init(
            selected = selected,
            data = operatorList,
            fulfillmentId = fulfillmentId,
            state = state,
            id = id,
            sectionInfo = sectionInfoProvider.deliveryMethod(),
            parcel = parcel
        )

    /**
     * The summary is only valid once a variant is chosen: requireNotNull throws
     * IllegalArgumentException if selected is null, and the smart cast that follows lets operator
     * read selected directly.
     */
    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? =
        DeliverySummaryInput.Init(
            operatorId = requireNotNull(selected).deliveryOperatorId,
            operator = selected.deliveryOperatorInfo,
            editable = operatorList.size > 1,
            metadata = metadata,
            parcel = parcel
        )

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) =
        decidesVisibility.updateVisibility(DeliverySectionData::class)

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) =
        decidesVisibility.updateVisibility(DeliveryMethodData::class)

}
