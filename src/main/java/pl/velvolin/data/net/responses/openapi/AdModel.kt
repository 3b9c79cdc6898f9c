/*
 * Parcelable wrapper for one ad result, holding an optional ad, an error message and mutable list
 * metadata.
 */
package pl.velvolin.data.net.responses.openapi

import android.os.Parcelable
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.AdListMetadataModel
import kotlinx.parcelize.Parcelize

@Parcelize
class AdModel(
    val data: Ad? = null,
    val error: String? = null,
    var metadata: AdListMetadataModel? = null
) : Parcelable {
    fun isValid(): Boolean {
        return error == null
    }

    /**
     * Valid only when no error is set and an ad is present; metadata is never checked.
     */
    fun isDataValid(): Boolean {
        return isValid() && data != null
    }
}
