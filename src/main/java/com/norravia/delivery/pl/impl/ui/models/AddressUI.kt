package com.norravia.delivery.pl.impl.ui.models

import com.norravia.delivery.pl.impl.domain.models.Address
import com.norravia.delivery.pl.impl.domain.models.BillingAddress
import com.norravia.delivery.pl.impl.domain.models.kyc.PayUKycData
import com.norravia.delivery.pl.impl.domain.models.v3.InvoiceType
import com.norravia.delivery.pl.impl.domain.models.v3.OfferV3
import java.util.Locale

private const val PHONE_PREFIX = "+48"

/**
 * Every null field becomes an empty string, so the domain Address never holds nulls; an empty form
 * yields "+48" as the phone.
 */
fun AddressUI.toDomain(): Address{
    return Address(
        city = city.get() ?: "",
        email = email.get() ?: "",
        firstName = firstName.get() ?: "",
        lastName = lastName.get() ?: "",
        phoneNumber = PHONE_PREFIX + (phoneNumber.get() ?: ""),
        postCode = postCode.get() ?: "",
        companyName = companyName.get() ?: "",
        streetName = streetName.get() ?: "",
        streetNumber = streetNumber.get() ?: "",
        apartmentNumber = apartmentNumber.get() ?: ""
    )
}
fun AddressUI.getPrivateBillingAddress() =
    BillingAddress(
        postCode = postCodeInvoice.get() ?: "",
        firstName = firstNameInvoice.get() ?: "",
        lastName = lastNameInvoice.get() ?: "",
        city = cityInvoice.get() ?: "",
        streetName = streetNameInvoice.get() ?: "",
        streetNumber = streetNumberInvoice.get() ?: "",
        apartmentNumber = apartmentNumberInvoice.get() ?: "",
    )

/**
 * Dashes are stripped from the VAT number, e.g. "123-456-32-18" becomes "1234563218"; first and
 * last name are left unset.
 */
fun AddressUI.getCompanyBillingAddress() = BillingAddress(
        postCode = postCodeInvoice.get() ?: "",
        companyName = companyNameInvoice.get() ?: "",
        vatNumber = vatNumberInvoice.get()?.replace("-", "" ) ?: "",
        city = cityInvoice.get() ?: "",
        streetName = streetNameInvoice.get() ?: "",
        streetNumber = streetNumberInvoice.get() ?: "",
        apartmentNumber = apartmentNumberInvoice.get() ?: "",
    )


/**
 * Names are filled only for PRIVATE and company name and VAT only for BUSINESS; any other type
 * leaves all four null.
 */
fun AddressUI.getInvoice(invoiceType: InvoiceType) = OfferV3.Invoice(
    firstName = if (invoiceType == InvoiceType.PRIVATE) {
        firstNameInvoice.get() ?: ""
    } else null,
    lastName = if (invoiceType == InvoiceType.PRIVATE) {
        lastNameInvoice.get() ?: ""
    } else null,
    companyName = if (invoiceType == InvoiceType.BUSINESS) {
        companyNameInvoice.get() ?: ""
    } else null,
    postCode = postCodeInvoice.get() ?: "",
    streetName = streetNameInvoice.get() ?: "",
    streetNumber = streetNumberInvoice.get() ?: "",
    apartmentNumber = apartmentNumberInvoice.get() ?: "",
    city = cityInvoice.get() ?: "",
    countryCode = "PL",
    vatNumber = if (invoiceType == InvoiceType.BUSINESS) {
        vatNumberInvoice.get()?.replace("-", "") ?: ""
    } else null,
    type = invoiceType
)

// Birth date is sent as YYYY-MM-DD, with month and day zero-padded
fun AddressUI.getKycTier1Data() =
    PayUKycData(
        kycIbanNumber.get() ?: "",
        "${kycYearOfBirth.get() ?: ""}-" +
            "${kycMonthOfBirth.get()?.padStart(2, '0') ?: ""}-" +
            (kycDayOfBirth.get()?.padStart(2, '0') ?: ""))


/**
 * Street number is not required here, so getAddressName can print "null" in its place.
 */
fun AddressUI.isAddressPresent() = streetName.get().isNullOrBlank().not() &&
    postCode.get().isNullOrBlank().not() &&
    city.get().isNullOrBlank().not()

/**
 * Returns null unless street, post code and city are all non-blank; the country comes from the
 * locale, not the form.
 */
fun AddressUI.getAddressName(locale: Locale) =
    if (isAddressPresent()) {
        "${
            streetName.get()
        } ${streetNumber.get()}, ${postCode.get()} ${city.get()}, ${locale.displayCountry}"
    } else {
        null
    }
