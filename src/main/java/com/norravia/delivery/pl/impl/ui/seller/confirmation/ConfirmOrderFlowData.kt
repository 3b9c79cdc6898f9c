/*
 * Holds the seller's order-confirmation inputs as an immutable parcelable value: shipping address
 * and its id, IBAN, drop-off point, KYC data, invoice address, posting method and an upload flag.
 * isComplete joins isCompleteAddress, isCompleteInvoice and a non-null drop-off point, so all
 * three must pass. The seller type and the invoice choice are not stored here; the caller passes
 * them in on each check.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import android.os.Parcelable

import com.norravia.delivery.pl.impl.domain.models.Address
import com.norravia.delivery.pl.impl.domain.models.BillingAddress
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.kyc.PayUKycData

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ConfirmOrderFlowData(
    val address: Address? = null,
    val addressId: String? = null,
    val iban: String = "",
    val dropoffPoint: ServicePoint? = null,
    val kycData: @RawValue PayUKycData? = null,
    val invoice: @RawValue BillingAddress? = null,
    val postingMethod: String? = null,
    val uploaded: Boolean = false
) : Parcelable {
    /**
     * Built in the constructor and not written to the parcel, so it is rebuilt when unparcelling
     * calls the constructor; for example, iban "123" gives "PL123", and an empty iban gives only
     * the prefix.
     */
    @IgnoredOnParcel
    val ibanWithCountryPrefix: String = "$IBAN_PREFIX$iban"

    fun isComplete(
        isCashOnDelivery: Boolean = false,
        sellerTypeIsPrivate: Boolean,
        sellerPrivateInvoiceSelected: Boolean
    ): Boolean {
        return isCompleteAddress(isCashOnDelivery) &&
                isCompleteInvoice(sellerTypeIsPrivate, sellerPrivateInvoiceSelected) &&
                dropoffPoint != null
    }

    fun isCompleteAddress(isCashOnDelivery: Boolean = false): Boolean {
        // A null address fails, because every address?.field is then null. The IBAN is required
        // only when isCashOnDelivery is true. Apartment number and company name are never checked.
        return address?.firstName.run { !isNullOrBlank() } && address?.lastName.run { !isNullOrBlank() } &&
                address?.email.run { !isNullOrBlank() } && address?.phoneNumber.run { !isNullOrBlank() } &&
                address?.city.run { !isNullOrBlank() } && address?.streetName.run { !isNullOrBlank() } &&
                address?.streetNumber.run { !isNullOrBlank() } && address?.postCode.run { !isNullOrBlank() } &&
                addressId.run { !isNullOrBlank() } && (isCashOnDelivery.not() ||
                iban.run { !isNullOrBlank() })
    }

    // A missing invoice counts as complete; only a present one is checked field by field.
    fun isCompleteInvoice(
        sellerTypeIsPrivate: Boolean,
        sellerPrivateInvoiceSelected: Boolean
    ): Boolean {
        return if (sellerTypeIsPrivate) {
            // A private seller who has not selected an invoice passes, whatever invoice is stored.
            if (sellerPrivateInvoiceSelected) {
                invoice?.run {
                    firstName.run { !isNullOrBlank() } &&
                            lastName.run { !isNullOrBlank() } &&
                            streetName.run { !isNullOrBlank() } &&
                            streetNumber.run { !isNullOrBlank() } &&
                            postCode.run { !isNullOrBlank() } && city.run {
                        !isNullOrBlank()
                    } && id.run { !isNullOrBlank() }
                } ?: true
            } else {
                true
            }
        } else {
            // Non-private sellers need a company name and a VAT number in place of first and last
            // name.
            invoice?.run {
                companyName.run { !isNullOrBlank() } &&
                        streetName.run { !isNullOrBlank() } &&
                        streetNumber.run { !isNullOrBlank() } &&
                        postCode.run { !isNullOrBlank() } && city.run {
                    !isNullOrBlank()
                } && vatNumber.run { !isNullOrBlank() } && id.run { !isNullOrBlank() }
            } ?: true
        }
    }

    companion object {
        private const val IBAN_PREFIX = "PL"
    }
}
