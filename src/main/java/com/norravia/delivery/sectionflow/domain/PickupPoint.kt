/*
 * Turns a pickup-point section, with its optional chosen service point and the fulfillment data
 * item describing it, into input and summary inits and visibility keys for the section flow. The
 * input side needs the item's map and mode settings while the summary needs only the choice. Both
 * take the provider's servicePoint() info.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.FulfillmentDataItem
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointInput
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointSectionData
import com.norravia.delivery.sectionflow.summary.sections.servicePoint.ServicePointSummary
import com.norravia.delivery.sectionflow.summary.sections.servicePoint.ServicePointSummaryData

data class PickupPoint(
    val selected: ServicePoint?,
    val data: FulfillmentDataItem.PickupPoint,
    override val state: State,
    override val id: String,
) : SectionAvailable {
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        // centerOn, countryCode and mode come from the data item, and the section id is handed on
        // as fulfillmentId.
        return ServicePointInput.Init(
            state = state,
            selected = selected,
            centerOn = data.centerOn,
            countryCode = data.countryCode,
            mode = data.mode,
            fulfillmentId = id,
            sectionInfo = sectionInfoProvider.servicePoint()
        )
    }

    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        // selected may be null and is passed through unchanged, so the summary init receives no
        // service point when none was picked.
        return ServicePointSummary.Init(
            data = selected,
            sectionInfo = sectionInfoProvider.servicePoint()
        )
    }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(ServicePointSectionData::class)
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(ServicePointSummaryData::class)
    }
}
