/*
 * Stateless helpers for ad details: an owner check, a parameter-key lookup and a city/state label
 * pair used by the location binding adapters.
 */
package com.syletia.olx.jobs.utils

import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdLocation
import com.norravia.common.data.openapi.parameters.AdParam

object AdDetailsUtils {
    fun compareUserAndAdId(advert: Ad?, numericUserId: String) = advert != null && numericUserId == advert.user.id

    fun containsAdParam(
        adParams: List<AdParam>,
        adParam: String
    ) = adParams.any { adParam == it.key }

    fun generateCityLabel(adLocation: AdLocation): Pair<String, String> {
        val city = adLocation.city
        var cityLocation = city?.name ?: ""
        val stateName = (adLocation.district ?: adLocation.region)?.name ?: ""
        // District wins over region. Example: city A with district D gives ("A,", "D"), no city
        // gives ("D", "D"), and no district or region gives ("A", "").
        if (stateName.isNotEmpty()) cityLocation = if (cityLocation.isNotEmpty()) "$cityLocation," else stateName
        return Pair(cityLocation, stateName)
    }
}
