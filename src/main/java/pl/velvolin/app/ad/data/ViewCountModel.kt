/*
 * Wraps a single view count as an immutable value that can be parcelled.
 */
package pl.velvolin.app.ad.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewCountModel(
    val views: Int
) : Parcelable
