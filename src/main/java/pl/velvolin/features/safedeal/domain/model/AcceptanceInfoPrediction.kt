package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The acceptance rate the buyer would have if this transaction were rejected.
 */
@Parcelize
@Serializable
data class AcceptanceInfoPrediction(
    @Serializable(with = AcceptanceInfoStatusSerializer::class)
    val status: AcceptanceInfo.Status,
    val rejectedCount: Int = 0,
    val totalCount: Int = 0,
) : Parcelable
