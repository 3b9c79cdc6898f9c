/*
 * Wraps an optional partner code and classifies codes: companion helpers compare a given code
 * against fixed constants to choose between contact-button and contact-form handling.
 */
package com.norravia.common.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Partner(
    val code: String? = null
) : Parcelable {

    /**
     * Matching is exact, case-sensitive string equality, so a code differing only in letter case
     * matches no constant.
     */
    companion object {
        const val PARTNER_CODE_OTOMOTO = "otomoto_pl_form"
        const val PARTNER_CODE_STANDVIRTUAL = "standvirtual"
        const val PARTNER_CODE_OTODOM = "otodom_pl"
        const val PARTNER_CODE_OLXPL = "olxpl"
        const val PARTNER_CODE_STORIA = "storia"
        const val PARTNER_CODE_AUTOVIT = "autovit"
        const val PARTNER_CODE_IMOVIRTUAL = "imovirtual"
        const val PARTNER_CODE_HOMSTERS = "homsters.kz"
        const val PARTNER_CODE_IMOPLATAFORMA = "imoplataforma"
        const val PARTNER_CODE_MERCURY = "mercury"

        /**
         * True when the code equals one of six constants; each comparison puts the constant first,
         * so a null code yields false.
         */
        @JvmStatic
        fun isPartnerWithContactButton(externalPartnerCode: String?): Boolean =
            PARTNER_CODE_OTOMOTO == externalPartnerCode || PARTNER_CODE_OTODOM == externalPartnerCode || PARTNER_CODE_OLXPL == externalPartnerCode || PARTNER_CODE_STORIA == externalPartnerCode || PARTNER_CODE_AUTOVIT == externalPartnerCode || PARTNER_CODE_HOMSTERS == externalPartnerCode

        /**
         * Only the STANDVIRTUAL code qualifies; it is absent from the contact-button set, so no
         * code returns true from both helpers.
         */
        @JvmStatic
        fun isPartnerWithContactForm(externalPartnerCode: String?): Boolean =
            PARTNER_CODE_STANDVIRTUAL == externalPartnerCode
    }
}
