/*
 * Builds PreFillAddress and PreFillContact values from two sources: a consented saved address,
 * whose nullable fields fall back to empty strings, and suggested address or contact models, whose
 * fields are copied directly. The factory functions share the class names, so callers use them
 * like extra constructors.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import com.norravia.delivery.pl.impl.domain.models.ConsentedSavedAddress
import com.norravia.delivery.pl.impl.domain.models.SuggestedAddress
import com.norravia.delivery.pl.impl.domain.models.SuggestedContact

/**
 * A missing postCode, city, streetName or streetNumber becomes an empty string, but
 * apartmentNumber is passed unchanged and can stay null.
 */
fun PreFillAddress(consentedSavedAddress: ConsentedSavedAddress) =
    PreFillAddress(
        postCode = consentedSavedAddress.postCode.orEmpty(),
        city = consentedSavedAddress.city.orEmpty(),
        streetName = consentedSavedAddress.streetName.orEmpty(),
        streetNumber = consentedSavedAddress.streetNumber.orEmpty(),
        apartmentNumber = consentedSavedAddress.apartmentNumber
    )

/**
 * Reads contact fields from the same saved-address record; only companyName skips orEmpty, so a
 * missing company stays null rather than blank.
 */
fun PreFillContact(consentedSavedAddress: ConsentedSavedAddress) =
    PreFillContact(
        firstName = consentedSavedAddress.firstName.orEmpty(),
        lastName = consentedSavedAddress.lastName.orEmpty(),
        email = consentedSavedAddress.email.orEmpty(),
        phoneNumber = consentedSavedAddress.phoneNumber.orEmpty(),
        companyName = consentedSavedAddress.companyName
    )

/**
 * Copies each field directly with no null fallback, unlike the saved-address overload.
 */
fun PreFillAddress(suggestedAddress: SuggestedAddress): PreFillAddress =
    PreFillAddress(
        postCode = suggestedAddress.postCode,
        city = suggestedAddress.city,
        streetName = suggestedAddress.streetName,
        streetNumber = suggestedAddress.streetNumber,
        apartmentNumber = suggestedAddress.apartmentNumber
    )

/**
 * Copies the suggested contact directly; companyName carries over as given, null included.
 */
fun PreFillContact(suggestedContact: SuggestedContact): PreFillContact =
    PreFillContact(
        firstName = suggestedContact.firstName,
        lastName = suggestedContact.lastName,
        email = suggestedContact.email,
        phoneNumber = suggestedContact.phoneNumber,
        companyName = suggestedContact.companyName
    )
