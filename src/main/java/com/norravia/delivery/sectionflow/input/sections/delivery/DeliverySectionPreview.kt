/*
 * Supplies fixed DeliverySectionData states to Compose previews, so the delivery section can be
 * viewed under its main visual cases. The states share one static list of sample variants that
 * cover the different cost shapes. Each state varies only the selection, error flag or package
 * spec.
 */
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
 * Compose tooling reads values and renders the preview once per element, in sequence order.
 */
class DeliverySectionPreview : PreviewParameterProvider<DeliverySectionData> {
    /**
     * The getter builds a fresh sequence on each read. It holds five states: no selection; no
     * selection with the error flag; the first variant selected; the second variant selected; and
     * the second selected plus a package spec whose parcel has dimensions 30, 45, 50 and weight
     * 60. The indexes 0 and 1 depend on providers holding at least two entries.
     */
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

    /**
     * The sample variants live in the companion object, so they are built once and shared by every
     * read of values.
     */
    companion object {
        // The five variants cover the cost cases: a FROM price alone; a FROM price followed by
        // positional extras (a second price string, a CAMPAIGN disclaimer marked "*", and a note
        // of 30 DAYS); the same layout with higher prices and a "**" marker; a FINAL price; and a
        // null cost. All five use the same operator info, so they differ only in name and cost.
        private val providers = listOf(
            DeliveryVariant(
                deliveryOperatorId = "",
                name = "Delivery with Omnibus Basic discount",
                cost = CostDetails(
                    price = "5,00 zl",
                    type = CostType.FROM),
                iconUrl = "",
                deliveryOperatorInfo = DeliveryOperator.FAN_COURIER.sellerInfo
            ),
            DeliveryVariant(
                deliveryOperatorId = "",
                name = "Delivery with Omnibus Full discount",
                cost = CostDetails(
                    price = "5,00 zl",
                    type = CostType.FROM,
                    "10 zl",
                    DisclaimerData(type = DisclaimerType.CAMPAIGN, asterisks = "*", url = "", ),
                    Note(price = "5 zl", durationText = DurationUnit.DAYS.resource, durationValue = 30, )),
                iconUrl = "",
                deliveryOperatorInfo = DeliveryOperator.FAN_COURIER.sellerInfo
            ),
            DeliveryVariant(
                deliveryOperatorId = "",
                name = "Delivery with Omnibus Full discount 2",
                cost = CostDetails(
                    price = "7,00 zl",
                    type = CostType.FROM,
                    "14 zl",
                    DisclaimerData(
                        type = DisclaimerType.CAMPAIGN,
                        asterisks = "**",
                        url = "",
                    ),
                    Note(
                        price = "5 zl",
                        durationText = DurationUnit.DAYS.resource,
                        durationValue = 30,
                    )),
                iconUrl = "",
                deliveryOperatorInfo = DeliveryOperator.FAN_COURIER.sellerInfo
            ),
            DeliveryVariant(
                deliveryOperatorId = "",
                name = "Provider with no discount",
                cost = CostDetails(
                    price = "5,00 zl",
                    type = CostType.FINAL),
                iconUrl = "",
                deliveryOperatorInfo = DeliveryOperator.FAN_COURIER.sellerInfo
            ),
            DeliveryVariant(
                deliveryOperatorId = "",
                name = "Provider with no price (sellerconf)",
                cost = null as CostDetails?,
                iconUrl = "",
                deliveryOperatorInfo = DeliveryOperator.FAN_COURIER.sellerInfo
            ),
        )
    }
}
