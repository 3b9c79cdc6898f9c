/*
 * Picks string resource ids for the tax-id verification intro from a TaxIdVerificationStatus and
 * whether the business address is missing. Each getter handles the same five statuses: VERIFIED
 * with a missing address and CONFIRMED both resolve to the missing-address texts, and the others
 * resolve to texts of their own. Title, description and CTA are required and throw
 * IllegalArgumentException for any other status, while the bold and clickable fragments are
 * optional and return null instead.
 */
package com.norravia.useraccounts.ui

import androidx.annotation.StringRes
import com.norravia.ui.R
import com.norravia.useraccounts.data.TaxIdVerificationStatus
import com.norravia.useraccounts.data.TaxIdVerificationStatus.CONFIRMED
import com.norravia.useraccounts.data.TaxIdVerificationStatus.DATA_MISMATCH
import com.norravia.useraccounts.data.TaxIdVerificationStatus.INVALID
import com.norravia.useraccounts.data.TaxIdVerificationStatus.UNVERIFIED
import com.norravia.useraccounts.data.TaxIdVerificationStatus.VERIFIED

internal object VerificationStatusTextMapper {

    /**
     * Example: VERIFIED with businessAddressIsMissing true gives the missing-address title, the
     * same one CONFIRMED gets, because the flag is ignored for CONFIRMED.
     */
    @StringRes
    fun getTitleTextId(status: TaxIdVerificationStatus, businessAddressIsMissing: Boolean): Int {
        // Any status outside these five reaches the else branch and throws, so callers must pass
        // only these.
        return when (status) {
            VERIFIED -> if (businessAddressIsMissing) R.string.uacc_data_intro_missing_address_title else R.string.uacc_data_intro_verification_verified_title
            UNVERIFIED -> R.string.uacc_data_intro_verification_unverified_title
            INVALID -> R.string.uacc_data_intro_verification_invalid_title
            DATA_MISMATCH -> R.string.uacc_data_intro_verification_data_mismatch_title
            CONFIRMED -> R.string.uacc_data_intro_missing_address_title
            else -> throw IllegalArgumentException("$status is not supported")
        }
    }

    /**
     * Mirrors getTitleTextId case for case, so the title and description for one status always
     * come from the same group of texts.
     */
    @StringRes
    fun getDescriptionTextId(status: TaxIdVerificationStatus, businessAddressIsMissing: Boolean): Int {
        return when (status) {
            VERIFIED -> if (businessAddressIsMissing) R.string.uacc_data_intro_missing_address_description else R.string.uacc_data_intro_verification_verified_description
            UNVERIFIED -> R.string.uacc_data_intro_verification_unverified_description
            INVALID -> R.string.uacc_data_intro_verification_invalid_description
            DATA_MISMATCH -> R.string.uacc_data_intro_verification_data_mismatch_description
            CONFIRMED -> R.string.uacc_data_intro_missing_address_description
            else -> throw IllegalArgumentException("$status is not supported")
        }
    }

    /**
     * UNVERIFIED has no case here, so it yields null like any unlisted status, and the caller gets
     * no bold fragment for it.
     */
    @StringRes
    fun getBoldDescriptionTextId(status: TaxIdVerificationStatus, businessAddressIsMissing: Boolean): Int? {
        return when (status) {
            VERIFIED -> {
                if (businessAddressIsMissing) R.string.uacc_data_intro_missing_address_description_bold
                else R.string.uacc_data_intro_verification_verified_description_bold
            }
            INVALID -> R.string.uacc_data_intro_verification_invalid_description_bold
            DATA_MISMATCH -> R.string.uacc_data_intro_verification_data_mismatch_description_bold
            CONFIRMED -> R.string.uacc_data_intro_missing_address_description_bold
            else -> null
        }
    }

    /**
     * Unlike the bold text, UNVERIFIED has a clickable fragment here; only statuses outside the
     * five return null.
     */
    @StringRes
    fun getClickableDescriptionTextId(status: TaxIdVerificationStatus, businessAddressIsMissing: Boolean): Int? {
        return when (status) {
            VERIFIED -> if (businessAddressIsMissing) R.string.uacc_data_intro_missing_address_description_clickable else R.string.uacc_data_intro_verification_verified_description_clickable
            UNVERIFIED -> R.string.uacc_data_intro_verification_unverified_description_clickable
            INVALID -> R.string.uacc_data_intro_verification_invalid_description_clickable
            DATA_MISMATCH -> R.string.uacc_data_intro_verification_data_mismatch_description_clickable
            CONFIRMED -> R.string.uacc_data_intro_missing_address_description_clickable
            else -> null
        }
    }

    /**
     * Throws on unlisted statuses just as the title and description getters do, so a CTA label
     * exists for each status that has a title.
     */
    @StringRes
    fun getCTATextId(status: TaxIdVerificationStatus, businessAddressIsMissing: Boolean): Int {
        return when (status) {
            VERIFIED -> if (businessAddressIsMissing) R.string.uacc_data_intro_missing_address_cta else R.string.uacc_data_intro_verification_verified_cta
            UNVERIFIED -> R.string.uacc_data_intro_verification_unverified_cta
            INVALID -> R.string.uacc_data_intro_verification_invalid_cta
            DATA_MISMATCH -> R.string.uacc_data_intro_verification_data_mismatch_cta
            CONFIRMED -> R.string.uacc_data_intro_missing_address_cta
            else -> throw IllegalArgumentException("$status is not supported")
        }
    }
}
