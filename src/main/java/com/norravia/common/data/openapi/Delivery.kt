/*
 * Parcelable and serializable wrapper holding an optional rock value that defaults to null.
 */
package com.norravia.common.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
class Delivery(
    val rock: Rock? = null
) : Parcelable
