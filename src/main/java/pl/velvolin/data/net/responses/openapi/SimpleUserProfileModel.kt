/*
 * Parcelable result holding an optional user profile and an optional error, both null by default.
 */
package pl.velvolin.data.net.responses.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.norravia.android.net.BaseError
import pl.velvolin.data.openapi.SimpleUserProfile

@Parcelize
class SimpleUserProfileModel(
    val data: SimpleUserProfile? = null,

    val error: BaseError? = null,
) : Parcelable
