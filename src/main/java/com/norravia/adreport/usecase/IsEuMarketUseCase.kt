/*
 * Reports whether the injected brand name exactly matches one of four EU market names; any other
 * value, including one that differs only in case, gives false.
 */
package com.norravia.adreport.usecase

import javax.inject.Inject
import javax.inject.Named

internal class IsEuMarketUseCase @Inject constructor(@Named("BRAND_NAME") private val brandName: String) {

    fun isEuMarket(): Boolean {
        return EU_MARKETS.contains(brandName)
    }

    private companion object {
        val EU_MARKETS = listOf("olxbg", "olxpl", "olxpt", "olxro")
    }
}
