package pl.velvolin.data

import android.os.Parcelable

import com.norravia.common.data.openapi.Ad

import kotlinx.parcelize.Parcelize

import com.syletia.posting.AddAdResponse

/**
 * Parcelable, so every property type must itself be parcelable.
 */
@Parcelize
data class PostingResult(
        val adId: String,
        var categoryId: String? = null,
        val isLogged: Boolean = false,
        var isPaid: Boolean = false,
        var isEdit: Boolean = false,
        val adUrl: String? = null,
        val editUrl: String? = null,
        val paymentUrl: String? = null,
        var photosCount: Int = 0,
        var userStatus: AddAdResponse.UserStatus? = null,
        val extraData: Map<String, String>? = null,
        var isSafedealEnabled: Boolean = false,
        val ad: Ad? = null,
        val isSmsVerification: Boolean = false,
        val isNeedToBePaid: Boolean = false
) : Parcelable {

    /**
     * Maps a posting response into a result. A missing ad id becomes an empty string, and missing
     * links leave the URLs null. The payment URL falls back to the "limit" link when no "payment"
     * link exists. The response's ad is the posting API's own model, not the listing's [Ad], so it
     * is left null. Category, photo count, user status, extra data and the paid, edit and safedeal
     * flags start at their defaults and are left for later assignment.
     */
    constructor(response: AddAdResponse) : this(
        adId = response.adId ?: "",
        categoryId = null,
        isLogged = response.isLogged == true,
        isPaid = false,
        isEdit = false,
        adUrl = response.links?.get("view"),
        editUrl = response.links?.get("edit"),
        paymentUrl = response.links?.get("payment") ?: response.links?.get("limit"),
        photosCount = 0,
        userStatus = null,
        extraData = null,
        isSafedealEnabled = false,
        ad = null,
        isSmsVerification = response.isSmsVerification == true,
        isNeedToBePaid = response.params?.get("ad_status") == "limited")
}
