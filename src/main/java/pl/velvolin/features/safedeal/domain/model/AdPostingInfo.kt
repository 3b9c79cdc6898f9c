/*
 * Parcelable ad posting data: optional weight and stock plus allowed quantity strings.
 */
package pl.velvolin.features.safedeal.domain.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class AdPostingInfo(
    val weight: Int?,
    val allowedQuantity: List<String>,
    val stock: Int?,
) : Parcelable
