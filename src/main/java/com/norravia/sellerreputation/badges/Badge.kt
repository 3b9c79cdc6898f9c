package com.norravia.sellerreputation.badges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user's badge: its type (null when the service names a type this app does not know), the
 * amount it counts and the achievement names the user has already been shown.
 */
@Parcelize
data class Badge(
    val type: BadgeType?,
    val amount: Int,
    val achievements: List<String> = emptyList(),
) : Parcelable
