/*
 * Defines the initial data and user events for the price section. Each one is handed to the first
 * PriceViewModel among the flow's section view models, which holds the state they change.
 */
package com.norravia.delivery.sectionflow.price

import com.norravia.delivery.sectionflow.InputSectionInput
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput
import com.norravia.delivery.sectionflow.api.models.response.DisclaimerType
import com.norravia.delivery.sectionflow.api.models.response.FlowMetadata
import com.norravia.delivery.sectionflow.api.models.response.PriceItemMeta
import com.norravia.delivery.sectionflow.api.models.response.PriceType

sealed class PriceInput : SummarySectionInput, InputSectionInput {

    /**
     * If the list has no PriceViewModel, the input is silently dropped. If there are several,
     * `find` picks only the first.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        (vms.find { it is PriceViewModel } as? PriceViewModel)?.updateState(this)
    }

    /**
     * Starts the section with the order's price breakdown. The metadata may be absent.
     */
    data class Init(
        val orderId: String,
        val priceDetails: PriceDetails,
        val metadata: FlowMetadata? = null,
        val sectionInfo: SectionInfo,
    ) : PriceInput()

    /**
     * Sent when a line item's tooltip is tapped, with that item's type and meta.
     */
    data class TooltipClicked(val type: PriceType, val meta: PriceItemMeta) : PriceInput()

    /**
     * Sent when a disclaimer link is tapped.
     */
    data class OpenDisclaimerUrl(val type: DisclaimerType, val link: String): PriceInput()
}
