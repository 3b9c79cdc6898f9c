/*
 * Models the buyer's checkout user data as a closed set of states: a returning user with suggested
 * data, an error, a bare contact, consented saved-address prefill, or no data.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import com.norravia.delivery.pl.impl.domain.models.ConsentedSavedAddress
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.SuggestedCheckoutData
import com.norravia.delivery.pl.impl.domain.models.UserContact

sealed class UserData {
    data class Returning(
        val userId: String,
        val suggestedCheckoutData: SuggestedCheckoutData,
        val pickupPoint: ServicePoint? = null
    ) : UserData()

    object Error : UserData()

    data class Contact(
        val userId: String,
        val email: String,
        val phoneNumber: String,
    ) : UserData() {
        /**
         * The !! on email and phoneNumber throws a NullPointerException when either is null, so
         * only pass contacts that have both.
         */
        constructor(userContact: UserContact) : this(
            userContact.userId,
            userContact.email!!,
            userContact.phoneNumber!!,
        )
    }

    data class Consented(
        val userId: String,
        val preFillContact: PreFillContact,
        val preFillAddress: PreFillAddress,
        val pickupPoint: ServicePoint?
    ) : UserData() {
        /**
         * Contact and address prefill are both derived from the same saved address, and the pickup
         * point is passed through unchanged.
         */
        constructor(address: ConsentedSavedAddress, pickupPoint: ServicePoint?) : this(
            "",
            PreFillContact(address),
            PreFillAddress(address),
            pickupPoint
        )
    }

    object NoData : UserData()
}
