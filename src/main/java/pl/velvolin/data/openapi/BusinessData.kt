/*
 * Parcelable business details where empty strings mark missing fields; helpers join the address
 * into one line and collect the non-empty phones.
 */
package pl.velvolin.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessData(
    val companyName: String = "",
    val description: String = "",
    val addressStreet: String = "",
    val addressNumber: String = "",
    val addressPostcode: String = "",
    val addressCity: String = "",
    val phone1: String = "",
    val phone2: String = "",
    val phone3: String = "",
    val externalWWW: String = "",
    val logo: String = "",
    val bannerMobile: String = "",
    val businessPage: Boolean = false
) : Parcelable {
    private fun appendIfNotEmpty(builder: StringBuilder, str: String?): StringBuilder {
        if (!str.isNullOrEmpty()) {
            builder.append(str)
        }
        return builder
    }

    fun getAddress(): String =
        with(StringBuilder()) {
            appendIfNotEmpty(this, addressStreet)
            if (addressNumber.isNotEmpty())
                this.append(' ').append(addressNumber)
            // The comma follows only if street or number was written, so street "Main", number
            // "5", postcode "00-001", city "Town" gives "Main 5, 00-001 Town".
            if (this.isNotEmpty()) this.append(", ")
            appendIfNotEmpty(this, addressPostcode)
            if (addressCity.isNotEmpty())
                this.append(' ').append(addressCity)
            toString()
        }

    /**
     * Keeps phone1 to phone3 in order, dropping empty ones.
     */
    fun getPhones() = listOf(phone1, phone2, phone3).filter { it.isNotEmpty() }
}
