/*
 * Parcelable error that holds either a caught exception or a server-style status, code, title,
 * detail and validation list.
 */
package pl.norravia.android.net

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class BaseError(
    val exception: Exception? = null,
    val status: Int = 0,
    val code: Int = 0,
    val title: String? = null,
    val detail: String? = null,
    val validation: List<ValidationError>? = null
) : Parcelable {
    constructor(e: Exception) : this(e, 0, 0, null, null, null)

    val message: String?
        get() = exception?.message ?: title

    fun isError(): Boolean {
        // Status and code are ignored; only an exception or a non-empty title counts.
        return exception != null || !title.isNullOrEmpty()
    }
}
