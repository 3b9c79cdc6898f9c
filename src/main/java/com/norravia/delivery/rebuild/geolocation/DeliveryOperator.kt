/*
 * Lists the supported delivery operators with their display, tracking, ordering and icon data, and
 * resolves an operator from a raw id string, with a separate check for InPost parcel service
 * points.
 */
package com.norravia.delivery.rebuild.geolocation

import androidx.annotation.DrawableRes
import com.norravia.delivery.rebuild.R

enum class DeliveryOperator(
    val id: String,
    val trackingValue: String,
    val label: String,
    val labelShort: String,
    val positionOrder: Int,
    @DrawableRes val icon: Int,
) {
    POCZTA(
        id = "poczta",
        trackingValue = "POCZTA",
        label = "Poczta Polska",
        labelShort = "Poczta",
        positionOrder = 2,
        icon = R.drawable.ic_pin_poczta
    ),
    INPOST(
        id = "inpost",
        trackingValue = "INPOST",
        label = "Paczkomat InPost",
        labelShort = "Paczkomat InPost",
        positionOrder = 1,
        icon = R.drawable.ic_pin_inpost
    ),
    /**
     * The lookup id "ruch" differs from the tracking value "ORLEN", so callers must pass the id to
     * findOperatorOrNull.
     */
    RUCH(
        id = "ruch",
        trackingValue = "ORLEN",
        label = "Orlen Paczka",
        labelShort = "Orlen Paczka",
        positionOrder = 0,
        icon = R.drawable.ic_pin_orlen_paczka
    ),
    /**
     * Shares the position order and pin icon with INPOST.
     */
    INPOST_POP(
        id = "pop",
        trackingValue = "POP",
        label = "Punkt Obs\u0142ugi Paczek InPost",
        labelShort = "Punkt Obs\u0142ugi Paczek InPost",
        positionOrder = 1,
        icon = R.drawable.ic_pin_inpost
    );

    /**
     * POCZTA always keeps its plain label; every other operator gets the suffix, e.g. suffix " X"
     * gives "Paczkomat InPost X".
     */
    fun getOperatorLabelWithSuffix(suffix: String) = label + when (this) {
        POCZTA -> ""
        else -> suffix
    }
    companion object {
        private fun String.isInpostParcelServicePoint() =
            startsWith(ID_PREFIX_OPERATOR_INPOST_POP, ignoreCase = true)

        const val ID_SEPARATOR = ":"

        private const val ID_PREFIX_OPERATOR_INPOST_POP = "POP-"

        /**
         * An id starting with "POP-" in any case wins over value, so ("inpost", "pop-12") gives
         * INPOST_POP; otherwise value is matched case-insensitively against each id, and no match
         * returns null.
         */
        fun findOperatorOrNull(value: String, id: String? = null): DeliveryOperator? {
            return if (id?.isInpostParcelServicePoint() == true) {
                INPOST_POP
            } else {
                DeliveryOperator.entries.find { it.id.equals(value, true) }
            }
        }
    }
}
