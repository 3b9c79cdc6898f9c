/*
 * Wraps a parcelable status, message and error type, and reports success by matching the status
 * against a fixed set.
 */
package pl.velvolin.data.net.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.norravia.common.legacy.i2Api.responses.ResponseStatusConsts
import java.util.Locale

/** The statuses that mean success, lowercased: "success" and "ok". */
private val SUCCESS_STATUSES = setOf(ResponseStatusConsts.STATUS_SUCCESS, ResponseStatusConsts.STATUS_SUCCESS_2)

@Parcelize
class BaseResponse(
        val status: String? = null,
        val message: String? = null,
        val errorType: String? = null
) : Parcelable {

    // Locale.ROOT keeps lowercasing independent of device locale, so "OK" matches; a null status
    // gives false.
    val isSucceeded: Boolean
        get() = SUCCESS_STATUSES.contains(status?.lowercase(Locale.ROOT))
}
