/*
 * Extension functions turn shipping settings into delivery options and a weight range.
 * Point-to-point entries' parcel options are grouped into bands by label. Door-to-door entries'
 * options become a flat list with zero dimensions. The weight range is the overlap of every
 * entry's weight constraint.
 */
package com.norravia.delivery.optin

import com.norravia.delivery.optin.api.Group
import com.norravia.delivery.optin.api.Settings
import com.norravia.delivery.optin.models.Band
import com.norravia.delivery.optin.models.BandOption

/**
 * The filter drops entries with null parcelOptions. Bands keep the order in which their labels
 * first appear, and dimension x, y and z become width, length and height.
 */
fun Settings.mapPointToPointBands(): List<Band> = shipping
    .filter { it.parcelOptions?.none { option -> option.group == Group.DOOR_TO_DOOR } ?: false }
    .flatMap {
        it.parcelOptions?.map { option ->
            Pair(
                option.label,
                BandOption(
                    deliveryOperator = it.id,
                    id = option.id,
                    iconUrl = it.logos.mainSvg,
                    length = option.dimension
                        ?.let { dimension -> dimension.y.toCentimeter() }
                        ?: 0.0,
                    height = option.dimension
                        ?.let { dimension -> dimension.z.toCentimeter() }
                        ?: 0.0,
                    width = option.dimension
                        ?.let { dimension -> dimension.x.toCentimeter() }
                        ?: 0.0,
                    weight = option.weight
                )
            )
        } ?: emptyList()
    }
    .groupBy { it.first }
    .map { (label, options) -> Band(label, options.map { it.second }) }

fun Settings.mapDoorToDoorOptions(): List<BandOption> = shipping
    .filter { it.parcelOptions?.none { option -> option.group == Group.POINT_TO_POINT } ?: false }
    .flatMap {
        it.parcelOptions?.map { option ->
            BandOption(
                deliveryOperator = it.id,
                id = option.id,
                iconUrl = it.logos.mainSvg,
                length = 0.0,
                height = 0.0,
                width = 0.0,
                weight = option.weight
            )
        } ?: emptyList()
    }

/**
 * min is the largest lower bound and max the smallest upper bound, so bounds of 100..5000 and
 * 500..3000 give 500..3000. If no entry has a constraint, reduce throws and the function returns
 * null.
 */
fun Settings.getMinMaxWeight(): IntRange? = try {

    val weightConstraints = shipping
        .mapNotNull { it.productConstraint?.weightConstraint }

    val min: Int =
        weightConstraints.map { it.greaterThanOrEqual }.reduce { acc, i -> if (acc < i) i else acc }
    val max: Int =
        weightConstraints.map { it.lessThanOrEqual }.reduce { acc, i -> if (acc > i) i else acc }
    min..max
} catch (e: Throwable) {
    null
}

/**
 * Integer division drops the remainder before the conversion, so 25 becomes 2.0, not 2.5.
 */
fun Int.toCentimeter(): Double = (this / TO_CENTIMETER).toDouble()

const val CENTS = 100
private const val TO_CENTIMETER = 10
