/*
 * Maps five countries to fixed integer uplift values and looks one up by Country, returning null
 * for countries not listed.
 */
package com.norravia.myads.impl.list.banner.salary

import com.norravia.common.core.Country

internal enum class SalaryIncreaseMarkets(
    val country: Country,
    val uplift: Int
) {
    Poland(Country.Poland, 18),
    Bulgaria(Country.Bulgaria, 53),
    Ukraine(Country.Ukraine, 455),
    Kazakhstan(Country.Kazakhstan, 38),
    Uzbekistan(Country.Uzbekistan, 269);

    companion object {
        fun getUpliftByCountryCode(
            country: Country
        ): Int? {
            // Scans entries in declaration order and returns the first match, e.g. Country.Ukraine
            // gives 455.
            return entries.find { it.country == country }?.uplift
        }
    }
}
