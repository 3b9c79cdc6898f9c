/*
 * A city's id and display name, parcelable for Bundles and Intents.
 */
package pl.velvolin.features.safedeal.domain.model.safedeal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class City(
    val id: String,
    val name: String,
) : Parcelable
