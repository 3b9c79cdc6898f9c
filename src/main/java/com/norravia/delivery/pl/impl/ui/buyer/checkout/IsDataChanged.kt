/*
 * Reports whether the checkout form's contact or address fields differ from prefilled values,
 * counting a missing prefill as changed. Both isDataChanged overloads OR the contact check with
 * the address check; the returning-user overload first wraps suggested checkout data in prefill
 * objects.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import com.norravia.delivery.pl.impl.ui.models.AddressUI
import com.norravia.delivery.pl.impl.utils.sanitized

fun AddressUI.isAddressChanged(preFillAddress: PreFillAddress?) =
    (preFillAddress == null || postCode.get() != preFillAddress.postCode || city.get() != preFillAddress.city
            || streetName.get() != preFillAddress.streetName
            || streetNumber.get() != preFillAddress.streetNumber
            || apartmentNumber.get() != preFillAddress.apartmentNumber)

/**
 * Only the prefill phone number is sanitized before comparing, so formatting differences on that
 * side alone count as unchanged.
 */
fun AddressUI.isContactChanged(preFillContact: PreFillContact?) =
    (preFillContact == null || firstName.get() != preFillContact.firstName || lastName.get() != preFillContact.lastName
            || email.get() != preFillContact.email || phoneNumber.get() != preFillContact.phoneNumber.sanitized()
            || companyName.get() != preFillContact.companyName)

fun AddressUI.isDataChanged(data: UserData.Consented): Boolean {
    return isContactChanged(data.preFillContact) || isAddressChanged(data.preFillAddress)
}

fun AddressUI.isDataChanged(data: UserData.Returning): Boolean {
    // A null suggested contact or address becomes a null prefill, which reports changed.
    return isContactChanged(data.suggestedCheckoutData.contact?.let { PreFillContact(it) })
            || isAddressChanged(data.suggestedCheckoutData.address?.let { PreFillAddress(it) })
}
