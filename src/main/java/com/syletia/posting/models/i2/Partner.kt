/*
 * Models an external partner by its serialized code and classifies partner codes with two
 * companion checks. Each check compares the given code with a fixed set of constants. A code in
 * neither set, including null, makes both checks return false. The two sets share no code, so no
 * code passes both checks.
 */
package com.syletia.posting.models.i2

import kotlinx.serialization.Serializable

@Serializable
data class Partner (

    val code : String? = null

    ) {

    companion object {
        /**
         * Private, so outside code reaches this code only through isPartnerWithContactForm.
         */
        private const val PARTNER_CODE_CRM = "crm"
        const val PARTNER_CODE_AUTOVIT = "autovit"
        const val PARTNER_CODE_OTOMOTO = "otomoto_pl_form"
        const val PARTNER_CODE_OTODOM = "otodom_pl"
        const val PARTNER_CODE_OLXPL = "olxpl"
        const val PARTNER_CODE_STANDVIRTUAL = "standvirtual"
        const val PARTNER_CODE_STORIA = "storia"
        const val PARTNER_CODE_IMOVIRTUAL = "imovirtual"
        const val PARTNER_CODE_IMOPLATAFORMA = "imoplataforma"
        const val PARTNER_CODE_HOMSTERS = "homsters.kz"
        const val PARTNER_CODE_MERCURY = "mercury"

        /**
         * JvmStatic lets Java callers write Partner.isPartnerWithContactButton without going
         * through Companion.
         */
        @JvmStatic
        fun isPartnerWithContactButton(externalPartnerCode: String?): Boolean {
            // Matching is exact and case-sensitive, so OLXPL returns false while olxpl returns
            // true.
            return PARTNER_CODE_OTOMOTO == externalPartnerCode || PARTNER_CODE_OTODOM == externalPartnerCode ||
                    PARTNER_CODE_OLXPL == externalPartnerCode || PARTNER_CODE_STORIA == externalPartnerCode || PARTNER_CODE_AUTOVIT == externalPartnerCode ||
                    PARTNER_CODE_HOMSTERS == externalPartnerCode
        }

        @JvmStatic
        fun isPartnerWithContactForm(externalPartnerCode: String?): Boolean {
            return PARTNER_CODE_IMOVIRTUAL == externalPartnerCode || PARTNER_CODE_STANDVIRTUAL == externalPartnerCode ||
                    PARTNER_CODE_IMOPLATAFORMA == externalPartnerCode || PARTNER_CODE_CRM == externalPartnerCode
        }
    }
}
