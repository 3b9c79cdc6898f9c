/*
 * A flow section for a drop-off service point. It holds the selected point (null when none is
 * chosen), its fulfillment data, its state and its id. It builds the init inputs of the
 * service-point input section and the summary section, and both get their section info from
 * sectionInfoProvider.servicePoint(). The visibility methods name the section data class to
 * decidesVisibility, for input and summary respectively.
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

data class DropOffPoint(
    val selected: ServicePoint?,
    val data: FulfillmentDataItem.DropOffPoint,
    override val state: State,
    override val id: String
) : SectionAvailable {

    /**
     * Passes the state, the selection and the id, along with centerOn, countryCode and mode from
     * data. The declared return type is nullable, but this method always returns an Init.
     */
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return ServicePointInput.Init(
            state,
            selected,
            data.centerOn,
            data.countryCode,
            data.mode,
            id,
            sectionInfo = sectionInfoProvider.servicePoint()
        )
    }

    /**
     * The summary needs only the selection and the section info. State, id and the data fields are
     * not passed.
     */
    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return ServicePointSummary.Init(
            selected,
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
