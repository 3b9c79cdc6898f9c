/*
 * Response model for an invoice address, either business or private; each kind carries a shared
 * state, a country code and an address.
 */
package com.norravia.delivery.checkout.inputpage.api.models.response

import com.norravia.delivery.sectionflow.api.base.CountryCode
import com.norravia.delivery.sectionflow.State
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class InvoiceAddress {

    /**
     * Every subtype supplies this, so callers can read it without matching the kind.
     */
    abstract val state: State

    /**
     * The serial name labels this subtype in polymorphic encoding.
     */
    @Serializable
    @SerialName("business-invoice-address")
    data class BusinessInvoice(
        override val state: State,
        val companyName: String,
        val vatNumber: String,
        val countryCode: CountryCode,
        val address: AddressSpec,
    ) : InvoiceAddress()

    @Serializable
    @SerialName("private-invoice-address")
    data class PrivateInvoice(
        override val state: State,
        val address: AddressSpec,
        val countryCode: CountryCode,
        val firstName: String,
        val lastName: String,
    ) : InvoiceAddress()

}
