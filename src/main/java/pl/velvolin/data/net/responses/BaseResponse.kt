package pl.velvolin.data.net.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
class BaseResponse(
        val status: String? = null,
        val message: String? = null,
        val errorType: String? = null
) : Parcelable {

    /**
     * Compares the lowercased status with SUCCESS_STATUSES using the root locale, so "OK" and "ok"
     * match alike; a null status never succeeds.
     */
    val isSucceeded: Boolean
        get() = SUCCESS_STATUSES.contains(status?.lowercase(Locale.ROOT))
}
