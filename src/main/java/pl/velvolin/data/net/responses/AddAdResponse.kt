/*
 * Holds a mutable, parcelable result: ad id, status text, error, link and param maps, user fields
 * and an Ad, all defaulted so an empty instance can be built.
 */
package pl.velvolin.data.net.responses

import android.os.Parcelable
import com.norravia.common.data.openapi.Ad
import kotlinx.parcelize.Parcelize
import java.util.HashMap

@Parcelize
data class AddAdResponse(
        var adId: String? = null,
        var statusDetails: String? = null,
        var errors: HashMap<String, String>? = null,
        var status: String? = null,
        var errorKey: String? = null,
        var isLogged: Boolean = false,
        var userId: String? = null,
        var links: HashMap<String, String>? = null,
        var params: HashMap<String, String>? = null,
        var coupon: String? = null,
        var isSmsVerification: Boolean = false,
        var ad: Ad? = null
) : Parcelable {

    /**
     * Computed on each read from isLogged, so it is not parceled and follows later changes to it.
     */
    val userStatus: UserStatus
        get() = if (isLogged) UserStatus.LOGGED else UserStatus.NOTLOGGED

    enum class UserStatus {
        LOGGED,
        NOTLOGGED
    }

}
