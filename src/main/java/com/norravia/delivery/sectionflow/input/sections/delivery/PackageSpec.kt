/*
 * Formats an optional Parcel's dimensions and weight as localized Compose strings, converting
 * millimetres to centimetres and grams to kilograms; each text function returns null when its
 * field or the parcel is missing.
 */
package com.norravia.delivery.sectionflow.input.sections.delivery

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norravia.delivery.sectionflow.api.models.response.Parcel
import com.norravia.ui.R
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

private const val MM_IN_CM = 10

private const val G_IN_KG = 1000

@Parcelize
data class PackageSpec(
    private val parcel: Parcel?,
) : Parcelable {

    private fun gToKg(grams: Int): BigDecimal {
        // Dividing an integer by a power of ten always terminates, so divide needs no rounding
        // mode; 1500 g becomes 1.5.
        return BigDecimal(grams).divide(BigDecimal(G_IN_KG))
    }

    @Composable
    private fun maxPrefix(): String {
        return stringResource(id = R.string.max)
    }

    private fun mmToCm(mm: Int): BigDecimal {
        // 245 mm becomes 24.5 cm, exact for the same reason as the weight conversion.
        return BigDecimal(mm).divide(BigDecimal(MM_IN_CM))
    }

    val hasAllFields: Boolean
        get() = hasDimensions && hasWeight

    val hasDimensions: Boolean
        get() = parcel?.dimensions != null

    val hasWeight: Boolean
        get() = parcel?.weight != null

    /**
     * Also true when the parcel itself is null.
     */
    val isEmpty: Boolean
        get() = !hasDimensions && !hasWeight

    @Composable
    fun dimensions(): String? {
        return parcel?.dimensions?.let { dimensions ->
            stringResource(
                R.string.dlv_confirmation_package_spec_dimensions,
                mmToCm(dimensions.x), mmToCm(dimensions.y), mmToCm(dimensions.z)
            )
        }
    }

    @Composable
    fun maxDimensions(): String? {
        // dimensions() is non-null whenever hasDimensions holds, so the result is the max prefix,
        // a period, a space and the dimension text.
        return if (hasDimensions) {
            "${maxPrefix()}. ${dimensions()}"
        } else
            null
    }

    @Composable
    fun maxWeight(): String? {
        return if (hasWeight) {
            "${maxPrefix()}. ${weight()}"
        } else
            null
    }

    @Composable
    fun weight(): String? {
        return parcel?.weight?.let { weight ->
            stringResource(R.string.dlv_confirmation_package_spec_weight, gToKg(weight))
        }
    }
}
