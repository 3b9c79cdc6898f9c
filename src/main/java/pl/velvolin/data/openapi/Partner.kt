/*
 * Wraps an optional partner code for Parcel transfer and sorts known partner code strings into two
 * contact styles. isPartnerWithContactButton and isPartnerWithContactForm compare the given code
 * by exact, case-sensitive equality, so a null or unknown code gives false from both. The two
 * lists share no code, so a code matches at most one of them.
 */
package pl.velvolin.data.openapi

import android.os.Parcel
import android.os.Parcelable

data class Partner(
    val code: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
    }

    class Creator : Parcelable.Creator<Partner> {
        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Partner {
            // readString can return null, which matches a null code written by writeToParcel.
            return Partner(code = parcel.readString())
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Partner> = Creator()

        /**
         * Private, so outside this class the crm code only takes effect through
         * isPartnerWithContactForm.
         */
        private const val PARTNER_CODE_CRM = "crm"
        const val PARTNER_CODE_AUTOVIT = "autovit"
        const val PARTNER_CODE_HOMSTERS = "homsters.kz"

        @JvmStatic
        fun isPartnerWithContactButton(externalPartnerCode: String?): Boolean {
            // The constant is on the left of each comparison, so a null code simply compares
            // unequal; for example "storia" returns true while "Storia" returns false.
            return PARTNER_CODE_OTOMOTO == externalPartnerCode ||
                PARTNER_CODE_OTODOM == externalPartnerCode ||
                PARTNER_CODE_OLXPL == externalPartnerCode ||
                PARTNER_CODE_STORIA == externalPartnerCode ||
                PARTNER_CODE_AUTOVIT == externalPartnerCode ||
                PARTNER_CODE_HOMSTERS == externalPartnerCode
        }

        const val PARTNER_CODE_STORIA = "storia"

        const val PARTNER_CODE_OTOMOTO = "otomoto_pl_form"
        const val PARTNER_CODE_OTODOM = "otodom_pl"

        const val PARTNER_CODE_OLXPL = "olxpl"
        const val PARTNER_CODE_IMOPLATAFORMA = "imoplataforma"
        const val PARTNER_CODE_MERCURY = "mercury"
        const val PARTNER_CODE_IMOVIRTUAL = "imovirtual"
        const val PARTNER_CODE_STANDVIRTUAL = "standvirtual"

        /**
         * check partner that uses contact form API for contact
         */
        @JvmStatic
        fun isPartnerWithContactForm(externalPartnerCode: String?): Boolean {
            // These are the codes handled through a contact form instead of a contact button.
            return PARTNER_CODE_IMOVIRTUAL == externalPartnerCode ||
                PARTNER_CODE_STANDVIRTUAL == externalPartnerCode ||
                PARTNER_CODE_IMOPLATAFORMA == externalPartnerCode ||
                PARTNER_CODE_CRM == externalPartnerCode
        }
    }
}
