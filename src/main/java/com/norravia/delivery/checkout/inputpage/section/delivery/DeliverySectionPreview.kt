/*
 * Supplies sample DeliverySectionData to Compose previews so the delivery section can be drawn
 * without live data. The companion object's list of four sample operators is shared by every state
 * in values, and Compose tooling renders a preview once for each element of that sequence. The
 * samples cover costs marked FROM and FINAL, with and without a struck price, a CAMPAIGN
 * disclaimer and a note.
 */
package com.norravia.delivery.checkout.inputpage.section.delivery

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.delivery.sectionflow.api.models.response.CostType
import com.norravia.delivery.sectionflow.api.models.response.DisclaimerType
import com.norravia.delivery.sectionflow.api.models.response.DurationUnit
import com.norravia.delivery.sectionflow.data.CostDetails
import com.norravia.delivery.sectionflow.data.DeliveryOperator
import com.norravia.delivery.sectionflow.data.DisclaimerData
import com.norravia.delivery.sectionflow.data.Note
import com.norravia.delivery.sectionflow.data.RadioGroupData

class DeliverySectionPreview : PreviewParameterProvider<DeliverySectionData> {
    /**
     * Because values is a getter, each read builds a new sequence over the same shared list. It
     * yields four states: nothing selected with the default second argument, nothing selected with
     * it set to true, then the first and the second operator selected with it set to false. The
     * operators at indexes 2 and 3 therefore appear only as unselected options.
     */
    override val values: Sequence<DeliverySectionData>
        get() = sequenceOf(
            DeliverySectionData(RadioGroupData(providers, null)),
            DeliverySectionData(RadioGroupData(providers, null), true),
            DeliverySectionData(RadioGroupData(providers, providers[0]), false),
            DeliverySectionData(RadioGroupData(providers, providers[1]), false),
        )

    companion object {
        // Order matters, since values picks the selected operators by index 0 and 1. The first and
        // last entries carry only a cost. The middle two add a price, a CAMPAIGN disclaimer and a
        // note of 5 zl over 30 days. Their disclaimer markers "*" and "**" differ, so the two
        // footnotes can be told apart when both show.
        private val providers: List<DeliveryOperator> = listOf(
            DeliveryOperator(
                "",
                "Delivery with Omnibus Basic discount",
                "Provider with pickup point",
                CostDetails(
                    cost = "5,00 zl",
                    costType = CostType.FROM
                ),
                "",
            ),
            DeliveryOperator(
                "",
                "Delivery with Omnibus Full discount",
                "Provider with pickup point",
                CostDetails(
                    cost = "5,00 zl",
                    costType = CostType.FROM,
                    price = "10 zl",
                    disclaimer = DisclaimerData(
                        DisclaimerType.CAMPAIGN.textId,
                        "*",
                        ""
                    ),
                    note = Note(
                        price = "5 zl",
                        duration = 30,
                        durationUnit = DurationUnit.DAYS.resource
                    )
                ),
                "",
            ),
            DeliveryOperator(
                "",
                "Delivery with Omnibus Full discount 2",
                "Provider with pickup point 2",
                CostDetails(
                    cost = "7,00 zl",
                    costType = CostType.FROM,
                    price = "14 zl",
                    disclaimer = DisclaimerData(
                        DisclaimerType.CAMPAIGN.textId,
                        "**",
                        ""
                    ),
                    note = Note(
                        price = "5 zl",
                        duration = 30,
                        durationUnit = DurationUnit.DAYS.resource
                    ),
                ),
                "",
            ),
            DeliveryOperator(
                "",
                "Provider with no discount",
                "Door 2 door provider",
                CostDetails(
                    cost = "5,00 zl",
                    costType = CostType.FINAL
                ),
                "",
            ),
        )
    }
}
