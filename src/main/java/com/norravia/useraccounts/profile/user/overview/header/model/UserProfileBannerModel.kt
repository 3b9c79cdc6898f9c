/*
 * Immutable banner data: a name, text and optional icon resource IDs, a tone variant and whether
 * it can be closed.
 */
package com.norravia.useraccounts.profile.user.overview.header.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class UserProfileBannerModel(
    val name: String,
    @StringRes val textId: Int,
    @DrawableRes val iconId: Int? = null,
    val variant: Variant,
    val closeable: Boolean = false,
) : Serializable {
    /**
     * Enum constants serialize by name, so renaming one breaks already serialized models.
     */
    enum class Variant {
        POSITIVE, NEUTRAL, NEGATIVE
    }
}
