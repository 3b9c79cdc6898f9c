/*
 * Holds a dispute id, three nullable ids and an attachment count, and works with both
 * kotlinx.serialization and Android Parcel.
 */
package com.norravia.delivery.report.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ReplySuccessArgs(
    val disputeId: String,
    val adId: String?,
    val sellerId: String?,
    val buyerId: String?,
    val numAttachmentsSent: Int,
) : Parcelable
