/*
 * Holds a postpaid limit and the amount used, each with a text label. It goes through
 * PostpaidLimitsSerializer instead of generated serialization, and is Parcelable for Bundles and
 * Intents.
 */
package com.syletia.olx.monetization.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = PostpaidLimitsSerializer::class)
@Parcelize
data class PostpaidLimits(
    val limit: Double,
    val limitLabel: String,
    val limitUsed: Double,
    val limitUsedLabel: String
):Parcelable
