/*
 * Chooses which tax ID verification status to show for a trader, returning null whenever nothing
 * should appear.
 */
package com.norravia.useraccounts

import com.norravia.useraccounts.data.AddressVerificationStatus
import com.norravia.useraccounts.data.TaxIdVerificationStatus
import com.norravia.useraccounts.data.TraderInfo
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class DataCollectionVerificationState @Inject constructor(
    @Named("DATA_COLLECTION_VERIFICATION_ENABLED") private val verificationEnabled: Provider<Boolean>
) {
    fun getVerificationStatusToShow(traderInfo: TraderInfo?): TaxIdVerificationStatus? {
        // The flag is read through the Provider on every call rather than once at construction.
        if (!verificationEnabled.get()) {
            return null
        }

        // Only traders whose adPostingAllowed is explicitly false qualify; a null trader, null
        // permissions or true all yield null.
        val traderInfoForTaxIdVerification =
            if (traderInfo?.permissions?.adPostingAllowed == false) traderInfo else null
        if (traderInfoForTaxIdVerification == null) {
            return null
        }

        val taxIdVerificationStatus = traderInfoForTaxIdVerification.taxIdVerificationStatus ?: return null
        val couldVerificationStatusBeShown =
            when (taxIdVerificationStatus) {
                TaxIdVerificationStatus.NOT_NEEDED, TaxIdVerificationStatus.MANUALLY_CONFIRMED -> false
                // CONFIRMED is still shown when the address is UNVERIFIED and no business address
                // exists; any status not listed here is always shown.
                TaxIdVerificationStatus.CONFIRMED -> isBusinessAddressMissing(traderInfo)
                else -> true
            }

        return taxIdVerificationStatus.takeIf { couldVerificationStatusBeShown }
    }

    private fun isBusinessAddressMissing(traderInfo: TraderInfo?): Boolean {
        val addressInfo = traderInfo?.addressVerificationStatus
        val address = traderInfo?.businessAddress
        return addressInfo == AddressVerificationStatus.UNVERIFIED && address == null
    }
}
