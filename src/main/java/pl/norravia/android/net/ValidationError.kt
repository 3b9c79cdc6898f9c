/*
 * Parcelable per-field failure, carried in BaseError's validation list.
 */
package pl.norravia.android.net

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ValidationError(
    val field: String? = null,
    val title: String? = null,
    val detail: String? = null
) : Parcelable
