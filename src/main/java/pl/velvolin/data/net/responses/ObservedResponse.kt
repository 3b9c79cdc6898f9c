/*
 * Pairs an ad count with a search count as a parcelable data value.
 */
package pl.velvolin.data.net.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObservedResponse(
        val adsCount: Int,
        val searchesCount: Int
) : Parcelable
