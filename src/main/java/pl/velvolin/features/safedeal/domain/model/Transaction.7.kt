package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations are needed: Parcelize lets the model pass through Android bundles, Serializable
 * lets kotlinx.serialization decode it; a null donation means none offered.
 */
@Parcelize
@Serializable
data class Transaction(
    val donation: Donation?,
) : Parcelable {
    @Parcelize
    @Serializable
    data class Donation(
        val label: String,
        val extraInfo: ExtraInfo,
        val options: List<DonationItem>,
    ) : Parcelable {
        @Parcelize
        @Serializable
        data class ExtraInfo(
            val multiplier: String,
            val description: String,
        ) : Parcelable
    }
}
