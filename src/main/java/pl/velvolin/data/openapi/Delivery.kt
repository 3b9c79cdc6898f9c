/*
 * Wraps an optional Rock in a Parcelable whose parceling code @Parcelize generates.
 */
package pl.velvolin.data.openapi

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Delivery(
    val rock: Rock? = null
) : Parcelable
