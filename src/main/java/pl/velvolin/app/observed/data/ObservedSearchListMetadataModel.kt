/*
 * Parcelable holder for a total element count that defaults to zero.
 */
package pl.velvolin.app.observed.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ObservedSearchListMetadataModel(
    val totalElements: Int = 0
) : Parcelable
