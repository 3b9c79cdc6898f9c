/*
 * Deep-link payload carrying a user id; a missing "user_id" key deserializes to an empty string.
 */
package pl.velvolin.data.deeplinking.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DeepLinkingDataUserAd(
    @SerialName("user_id")
    val userId: String = "",
) : Parcelable
