/*
 * Describes a delivery offer with an optional address, a contact, an optional invoice and its
 * price components, plus nested types for those parts and a response envelope. Only Invoice and
 * LoyaltyProgram are Parcelable, so only they can go into Android bundles directly.
 */
package com.norravia.delivery.pl.impl.domain.models.v3

import android.os.Parcelable
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPrices
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through OfferV3Serializer instead of the plugin-generated serializer,
 * so the wire format is set by that class, not by this field list.
 */
@Serializable(with = OfferV3Serializer::class)
data class OfferV3(
    val address: AddressV3?,
    val contact: ContactV3,
    val invoice: Invoice?,
    val offerId: String,
    val servicePointId: String,
    val isReusable: Boolean,
    val loyaltyProgram: LoyaltyProgram? = null,
    val returnUrl: String,
    val priceComponents: List<OrderPrices.Component>,
) {
    @Serializable
    data class AddressV3(
        val postCode: String,
        val city: String,
        val streetName: String,
        val streetNumber:  String,
        val apartmentNumber: String?
    )

    @Serializable
    data class ContactV3(
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val phoneNumber: String,
    )

    @Serializable
    data class OfferV3Resource(
        val data: Data
    )

    /**
     * Carries the same fields as OfferV3, but loyaltyProgram has no default here, so callers must
     * pass null explicitly when constructing it.
     */
    @Serializable
    data class Data(
        val address: AddressV3?,
        val contact: ContactV3,
        val invoice: Invoice?,
        val offerId: String,
        val servicePointId: String,
        val returnUrl: String,
        val isReusable: Boolean,
        val loyaltyProgram: LoyaltyProgram?,
        val priceComponents: List<OrderPrices.Component>
    )

    /**
     * Every field is nullable except type, so a partly filled invoice is still a valid value.
     */
    @Serializable
    @Parcelize
    data class Invoice(
        val firstName: String?,
        val lastName: String?,
        val companyName: String?,
        val postCode: String?,
        val streetName: String?,
        val streetNumber: String?,
        val apartmentNumber: String?,
        val city: String?,
        val countryCode: String?,
        val vatNumber: String?,
        val type: InvoiceType
    ): Parcelable

    @Serializable
    @Parcelize
    data class LoyaltyProgram(
        val doOptIn: Boolean
    ) : Parcelable
}
