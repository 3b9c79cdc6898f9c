package com.norravia.useraccounts.data

import kotlinx.serialization.Serializable

/**
 * Holds a trader's details, serializable with kotlinx.serialization and java.io; the trading type
 * and the two verification statuses use their own serializers.
 */
@Serializable
data class TraderInfo(
    val market: String? = null,
    val name: String? = null,
    val taxId: String? = null,
    @Serializable(with = TradingTypeSerializer::class) val userTradingType: TradingType? = null,
    val email: String? = null,
    val addresses: List<TraderAddress>? = emptyList(),
    val phone: String? = null,
    val selfDeclaredAt: String? = null,
    @Serializable(with = BusinessVerificationStatusSerializer::class)
    val taxIdVerificationStatus: TaxIdVerificationStatus? = null,
    val countryCode: String? = null,
    val permissions: TraderPermissions? = null,
    @Serializable(with = AddressVerificationStatusSerializer::class)
    val addressVerificationStatus: AddressVerificationStatus? = null
) : java.io.Serializable {

    /**
     * Computed once at construction: the first address whose addressType equals "BUSINESS"
     * ignoring case, so "business" also matches; null when addresses is null or nothing matches.
     */
    val businessAddress: TraderAddress? = addresses?.find { it.addressType.equals("BUSINESS", true) }

    // Masks the value: "null" when absent, otherwise only whether it is non-blank
    private fun String?.dumpString(): Any = if (this != null) !this.isBlank() else "null"

    fun dumpData(): String {
        // Text fields print only as their mask, so a name of "x" shows true, "  " shows false and
        // null shows "null"; the trading type, selfDeclaredAt and both verification statuses print
        // as they are, and permissions is left out.
        return "TraderInfo(market=${market.dumpString()}, name=${name.dumpString()}, taxId=${taxId.dumpString()}, userTradingType=${userTradingType}, email=${email.dumpString()}, addresses=${addresses?.map { traderAddress ->
            "TraderAddress(street=${traderAddress.street.dumpString()}, number=${traderAddress.number.dumpString()}, city=${traderAddress.city.dumpString()}, county=${traderAddress.county.dumpString()}, zipCode=${traderAddress.zipCode.dumpString()}, country=${traderAddress.country.dumpString()}, addressType=${traderAddress.addressType.dumpString()}, )"
        }}, phone=${phone.dumpString()},selfDeclaredAt=${selfDeclaredAt},taxIdVerificationStatus=${taxIdVerificationStatus},countryCode=${countryCode.dumpString()},addressVerificationStatus=${addressVerificationStatus},)"
    }

    fun isDeclared(): Boolean {
        // Only the trading type decides this; a trader with every other field filled but no type
        // still counts as undeclared.
        return this.userTradingType != null
    }
}

/**
 * The trading type as the trackers send it ("business", "private"), null while none is declared.
 */
fun TraderInfo.getTradingTypeStringValue(): String? = userTradingType?.name?.lowercase()
