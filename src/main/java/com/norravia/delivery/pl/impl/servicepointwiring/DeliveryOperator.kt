/*
 * Defines the pickup-point operators the delivery flow knows, each carrying its API value,
 * tracking value, labels, sort position and map pin icon. Instances implement
 * DeliveryOperatorUnified, so callers can resolve an operator from an API string plus an optional
 * point id. The companion offers static lookups that take raw operator strings. Those lookups
 * match the `value` field exactly, case-sensitively, and return null for a null or unknown string.
 */
package com.norravia.delivery.pl.impl.servicepointwiring

import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pointpicker.pub.DeliveryOperatorUnified
import com.norravia.delivery.pointpicker.pub.IconSource
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DeliveryOperator(
    override val value: String,
    override val trackingValue: String,
    override val label: String,
    override val labelShort: String,
    override val positionOrder: Int,
    override val icon: IconSource
) : DeliveryOperatorUnified {

    POCZTA(
        value = "poczta",
        trackingValue = "POCZTA",
        label = "Poczta Polska",
        labelShort = "Poczta",
        positionOrder = 2,
        icon = IconSource.Resource(R.drawable.ic_pin_poczta)
    ),

    INPOST(
        value = "inpost",
        trackingValue = "INPOST",
        label = "Paczkomat InPost",
        labelShort = "Paczkomat InPost",
        positionOrder = 1,
        icon = IconSource.Resource(R.drawable.ic_pin_inpost)
    ),

    /**
     * The API value "ruch" and the tracking value "ORLEN" differ here, so code that expects
     * `value.uppercase()` to give the tracking value gets "RUCH" for this entry.
     */
    RUCH(
        value = "ruch",
        trackingValue = "ORLEN",
        label = "Orlen Paczka",
        labelShort = "Orlen Paczka",
        positionOrder = 0,
        icon = IconSource.Resource(R.drawable.ic_pin_ruch)
    ),

    DPD_D2D(
        value = "dpd",
        trackingValue = "DPD",
        label = "DPD",
        labelShort = "DPD",
        positionOrder = 3,
        icon = IconSource.Resource(R.drawable.ic_logo_dpd)
    ),

    /**
     * Shares positionOrder 1 and the InPost pin with INPOST, so sorting by positionOrder does not
     * separate the two.
     */
    INPOST_POP(
        value = "pop",
        trackingValue = "POP",
        label = "Punkt Obsługi Paczek InPost",
        labelShort = "Punkt Obsługi Paczek InPost",
        positionOrder = 1,
        icon = IconSource.Resource(R.drawable.ic_pin_inpost)
    );

    /**
     * The point id prefix wins over the operator string. For example, operator "inpost" with id
     * "pop-123" gives INPOST_POP, because the prefix test ignores case. With a null or
     * non-matching id, the operator string is matched against `value`, and an unknown string gives
     * null.
     */
    override fun getOperatorSpecific(operator: String, idValue: String?): DeliveryOperatorUnified? {
        return if (idValue != null && idValue.startsWith(ID_PREFIX_OPERATOR_INPOST_POP, ignoreCase = true)) {
            INPOST_POP
        } else {
            values().firstOrNull { it.value == operator }
        }
    }

    /**
     * For POCZTA the suffix is dropped. For every other entry it is appended, so INPOST with
     * suffix " X" gives "Paczkomat InPost X".
     */
    override fun getOperatorLabelWithSuffix(suffix: String): String {
        val labelSuffix = when(this) {
            POCZTA -> ""
            else -> suffix
        }
        return "$label$labelSuffix"
    }

    companion object {
        const val ID_SEPARATOR = ":"
        const val ID_PREFIX_OPERATOR_INPOST_POP = "POP-"

        @JvmStatic
        private fun findOperator(operator: String?) = operator?.let {
            values().firstOrNull { it.value == operator }
        }

        @JvmStatic
        fun getOperatorLabel(operator: String?) = findOperator(operator)?.label

        @JvmStatic
        fun getOperatorTrackingValue(operator: String?): String? = findOperator(operator)?.let {
            when (it) {
                RUCH -> "ORLEN"
                else -> it.value.uppercase()
            }
        }

        @JvmStatic
        fun getOperatorPositionOrder(operator: String?) = findOperator(operator)?.positionOrder

        @JvmStatic
        fun getOperatorLabelShort(operator: String?) = findOperator(operator)?.labelShort

        @JvmStatic
        fun getOperatorLabelWithSuffix(operator: String?, suffix: String) =
            operator?.let {
                "${findOperator(operator)?.label ?: ""}$suffix"
            } ?: ""
    }
}
