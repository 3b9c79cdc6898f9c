/*
 * Parcelable holder of one iframe string, used as the addCard entry in Links.
 */
package pl.velvolin.features.safedeal.data.api.hal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddCardLink(
    val iframe: String
) : Parcelable
