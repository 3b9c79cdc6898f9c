/*
 * Pairs an integer id with an optional name, and can be serialized with kotlinx.serialization or
 * passed as a Parcelable.
 */
package com.norravia.common.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class IdNamePair(
    var id: Int = 0,
    var name: String? = null
): Parcelable
