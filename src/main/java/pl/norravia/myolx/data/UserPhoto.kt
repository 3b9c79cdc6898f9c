/*
 * Holds a user's photo URL, which may be null, and an optional drawable resource id.
 */
package pl.norravia.myolx.data

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class UserPhoto(
    val url: String?,
    @DrawableRes val placeholderRes: Int? = null,
)
