package com.norravia.delivery.sectionflow.input.sections.delivery

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.api.models.response.CostType
import com.norravia.delivery.sectionflow.api.models.response.Dimensions
import com.norravia.delivery.sectionflow.api.models.response.DisclaimerType
import com.norravia.delivery.sectionflow.api.models.response.DurationUnit
import com.norravia.delivery.sectionflow.api.models.response.Parcel
import com.norravia.delivery.sectionflow.data.CostDetails
import com.norravia.delivery.sectionflow.data.DeliveryVariant
import com.norravia.delivery.sectionflow.data.DisclaimerData
import com.norravia.delivery.sectionflow.data.Note
import com.norravia.delivery.sectionflow.domain.DeliveryOperator

/**
 * Supplies Compose preview states: unselected, unselected with error, first and second option
 * selected, and second selected with a package spec.
 */
class DeliverySectionPreview : PreviewParameterProvider<DeliverySectionData> {
    override val values: Sequence<DeliverySectionData>
        get() = sequenceOf(
            DeliverySectionData(data = RadioGroupData(providers, null), hasError = false, sectionInfo = deliveryMethodSectionInfo),
            DeliverySectionData(data = RadioGroupData(providers, null), hasError = true, sectionInfo = deliveryMethodSectionInfo),
            DeliverySectionData(data =
            RadioGroupData(providers, selected = providers[0]), sectionInfo = deliveryMethodSectionInfo),
            DeliverySectionData(data =
            RadioGroupData(providers, selected = providers[1]), sectionInfo = deliveryMethodSectionInfo),
            DeliverySectionData(sectionInfo = deliveryMethodSectionInfo,
                data =
                RadioGroupData(providers, selected = providers[1]),
                packageSpec = PackageSpec(parcel = Parcel(dimensions = Dimensions(30,45,50), weight = 60)),
            )
        )

    companion object {
        // The list covers each cost shape the section renders: a "from" price, discounted prices
        // with disclaimer and note, a final price, and no cost at all. The previews index it at 0
        // and 1, so it must keep at least two entries.
        private val providers = listOf(
            DeliveryVariant(
                operatorId = "",
                operatorDisplayName = "Delivery with Omnibus Basic discount",
                cost = CostDetails(
                    currFinalPriceText = "5,00 zl",
                    costType = CostType.FROM),
                deliveryMethodId = "",
                sellerInfo = DeliveryOperator.FAN_COURIER.sellerInfo
            ),
            DeliveryVariant(
                operatorId = "",
                operatorDisplayName = "Delivery with Omnibus Full discount",
                cost = CostDetails(
                    currFinalPriceText = "5,00 zl",
                    costType = CostType.FROM,
                    "10 zl",
                    DisclaimerData(type = DisclaimerType.CAMPAIGN, text = "*", url = "", ),
                    Note(text = "5 zl", unit = DurationUnit.DAYS.resource, value = 30, )),
                deliveryMethodId = "",
                sellerInfo = DeliveryOperator.FAN_COURIER.sellerInfo
            ),
            DeliveryVariant(
                operatorId = "",
                operatorDisplayName = "Delivery with Omnibus Full discount 2",
                cost = CostDetails(
                    currFinalPriceText = "7,00 zl",
                    costType = CostType.FROM,
                    "14 zl",
                    DisclaimerData(
                        type = DisclaimerType.CAMPAIGN,
                        text = "**",
                        url = "",
                    ),
                    Note(
                        text = "5 zl",
                        unit = DurationUnit.DAYS.resource,
                        value = 30,
                    )),
                deliveryMethodId = "",
                sellerInfo = DeliveryOperator.FAN_COURIER.sellerInfo
            ),
            DeliveryVariant(
                operatorId = "",
                operatorDisplayName = "Provider with no discount",
                cost = CostDetails(
                    currFinalPriceText = "5,00 zl",
                    costType = CostType.FINAL),
                deliveryMethodId = "",
                sellerInfo = DeliveryOperator.FAN_COURIER.sellerInfo
            ),
            DeliveryVariant(
                operatorId = "",
                operatorDisplayName = "Provider with no price (sellerconf)",
                cost = null as CostDetails?,
                deliveryMethodId = "",
                sellerInfo = DeliveryOperator.FAN_COURIER.sellerInfo
            ),
        )
    }
}
