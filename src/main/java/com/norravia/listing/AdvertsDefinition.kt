/*
 * Holds one AdvertConfig in a Parcelable wrapper whose parcel code @Parcelize generates.
 */
package com.norravia.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AdvertsDefinition(
    val config: AdvertConfig,
) : Parcelable
