/*
 * Holds the dispute, ad and seller details handed to the return-accepted screen.
 */
package com.norravia.delivery.report.navigation.screens

import android.os.Parcelable
import com.norravia.delivery.report.data.serializer.ZonedDateTimeAsStringSerializer
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations are needed: the route carries these args as JSON, while the Bundle stores them
 * as a Parcelable.
 */
@Parcelize
@Serializable
data class ReturnAcceptedArgs(
    val disputeId: String,
    val adId: String,
    val adTitle: String,
    val adPrice: String,
    val adPhotoUrl: String?,
    @Serializable(with = ZonedDateTimeAsStringSerializer::class)
    val actionDeadline: ZonedDateTime?,
    val sellerId: String,
) : Parcelable
