/*
 * Carries a points count, a monthly-cap-reached flag and a nullable cap amount, serializable with
 * kotlinx.serialization and parcelable between Android components.
 */
package com.norravia.loyaltyhub.model.optin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PointsFromTransaction(
    val pointsFromTransaction: Int,
    val isMonthlyCapReached: Boolean,
    val pointsMonthlyCapAmount: Int?,
) : Parcelable
