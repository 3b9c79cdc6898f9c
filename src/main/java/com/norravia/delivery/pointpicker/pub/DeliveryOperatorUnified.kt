/*
 * A Parcelable delivery operator that exposes a stored value, a tracking value, full and short
 * labels, an icon and a sort position, and can look up an operator-specific variant by name and
 * optional id.
 */
package com.norravia.delivery.pointpicker.pub

import android.os.Parcelable

interface DeliveryOperatorUnified : Parcelable {
    val value: String
    val trackingValue: String
    val label: String
    val labelShort: String
    val icon: IconSource
    val positionOrder: Int
    fun getOperatorLabelWithSuffix(suffix: String): String

    fun getOperatorSpecific(operator: String, idValue: String? = null): DeliveryOperatorUnified?

    companion object {
        const val ID_SEPARATOR = ":"
    }
}
