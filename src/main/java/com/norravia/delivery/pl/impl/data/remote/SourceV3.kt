/*
 * Wraps a single pointer string so it can be serialized and passed between Android components as a
 * Parcelable.
 */
package com.norravia.delivery.pl.impl.data.remote

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SourceV3(
    val pointer: String
) : Parcelable
