/*
 * Maps delivery provider ids to enum constants, each carrying a string resource for its display
 * name. The companion looks up a constant by id, either strictly or returning null.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import androidx.annotation.StringRes
import com.norravia.ui.R

enum class DeliveryProvider(
    val id: String,
    @StringRes
    val providerName: Int
) {
    ORLEN_PACZKA(id = "RUCH", providerName = R.string.dlv_details_provider_name_orlen_paczka),
    INPOST(id = "INPOST", providerName = R.string.dlv_details_provider_name_inpost),
    POCZTA_POLSKA(id = "POCZTA", providerName = R.string.dlv_details_provider_name_poczta_polska),
    DPD(id = "DPD_D2D", providerName = R.string.dlv_details_provider_name_dpd);

    companion object {
        /**
         * Uppercases the argument before matching, so "inpost" finds INPOST and "ruch" finds
         * ORLEN_PACZKA. An unknown id makes first throw NoSuchElementException.
         */
        fun findById(id: String): DeliveryProvider {
            return entries.first { it.id == id.uppercase() }
        }

        /**
         * Uses the same case-insensitive match as findById, but returns null instead of throwing
         * when no id matches.
         */
        fun findByIdOrNull(id: String): DeliveryProvider? {
            return entries.firstOrNull { it.id == id.uppercase() }
        }
    }
}
