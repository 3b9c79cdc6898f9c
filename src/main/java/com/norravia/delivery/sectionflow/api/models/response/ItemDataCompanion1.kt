/*
 * Supplies, through a plain invoke call, a sealed-class serializer that lets kotlinx.serialization
 * map a class discriminator to the concrete ItemData subclass. The first array lists the
 * subclasses and the second their serializers, and they are paired by position. A new subclass
 * must therefore go in at the same index in both arrays. SealedClassSerializer keys each subclass
 * by its serializer's serial name, so the discriminator in the data must equal one of those names.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

// Builds the polymorphic serializer for the sealed ItemData hierarchy.
internal object ItemDataCompanion1 : () -> KSerializer<ItemData> {
    /**
     * The string argument becomes the serial name of the whole hierarchy. The two arrays must have
     * equal length, or the constructor throws when invoke runs. Each invoke call builds a new
     * serializer instance. The opt-in is required because SealedClassSerializer is marked as
     * internal serialization API.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): KSerializer<ItemData> = SealedClassSerializer(
        "com.norravia.delivery.sectionflow.api.models.response.ItemData",
        ItemData::class,
        arrayOf<KClass<out ItemData>>(
            ItemData.BusinessSellerInfo::class,
            ItemData.BuyerConfirmation::class,
            ItemData.BuyerInvoice::class,
            ItemData.CostBreakdown::class,
            ItemData.Donation::class,
            ItemData.Fulfillment::class,
            ItemData.Kyc::class,
            ItemData.LoyaltyPointsEarningsPreview::class,
            ItemData.LoyaltyPointsOptInDecision::class,
            ItemData.LoyaltyPointsRewardsContext::class,
            ItemData.MultipleOrder::class,
            ItemData.PaymentDetails::class,
            ItemData.PaymentMethods::class,
            ItemData.PayoutDetails::class,
            ItemData.PayoutMethods::class,
            ItemData.PrefillDecision::class,
            ItemData.SafeDeal::class,
            ItemData.SellerConfirmation::class,
            ItemData.SellerInvoice::class,
            ItemData.TermsAndConditions::class,
            ItemData.TermsAndConditionsConsent::class,
            ItemData.Unknown::class
        ),
        arrayOf<KSerializer<*>>(
            ItemData.BusinessSellerInfo.serializer(),
            ItemData.BuyerConfirmation.serializer(),
            ItemData.BuyerInvoice.serializer(),
            ItemData.CostBreakdown.serializer(),
            ItemData.Donation.serializer(),
            ItemData.Fulfillment.serializer(),
            ItemData.Kyc.serializer(),
            ItemData.LoyaltyPointsEarningsPreview.serializer(),
            ItemData.LoyaltyPointsOptInDecision.serializer(),
            ItemData.LoyaltyPointsRewardsContext.serializer(),
            ItemData.MultipleOrder.serializer(),
            ItemData.PaymentDetails.serializer(),
            ItemData.PaymentMethods.serializer(),
            ItemData.PayoutDetails.serializer(),
            ItemData.PayoutMethods.serializer(),
            ItemData.PrefillDecision.serializer(),
            ItemData.SafeDeal.serializer(),
            ItemData.SellerConfirmation.serializer(),
            ItemData.SellerInvoice.serializer(),
            ItemData.TermsAndConditions.serializer(),
            ItemData.TermsAndConditionsConsent.serializer(),
            ItemData.Unknown.serializer()
        )
    )
}
