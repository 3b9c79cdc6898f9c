/*
 * Wraps one href string, serializable with kotlinx.serialization and passable through Android
 * Parcels.
 */
package pl.velvolin.features.safedeal.data.api.hal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class HalLink(
    val href: String
) : Parcelable
