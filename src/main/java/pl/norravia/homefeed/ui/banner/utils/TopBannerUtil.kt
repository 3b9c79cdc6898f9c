/*
 * Maps a banner's hex background colour to a notification token, an icon and a small-icon flag.
 * Each helper uppercases the input first, so "#fff6d9" matches "#FFF6D9", and null or any unlisted
 * colour falls to the neutral case.
 */
package pl.norravia.homefeed.ui.banner.utils

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.tokens
import pl.norravia.cee.R
import pl.norravia.homefeed.ui.banner.model.HomescreenBanner

@Composable
internal fun getBackgroundColorForTopBanner(hexColor: String?) =
    when (hexColor?.uppercase()) {
        "#FFF6D9" -> tokens.notifications.backgroundBrandNotificationWarning
        "#FFD6C9" -> tokens.notifications.backgroundBrandNotificationError
        "#C8F8F6" -> tokens.notifications.backgroundBrandNotificationSuccess
        else -> tokens.notifications.backgroundBrandNotificationNeutral
    }

@DrawableRes
internal fun HomescreenBanner.getProperIcon() =
    when (bgColor?.uppercase()) {
        "#FFF6D9" -> R.drawable.olx_ic_banner_warning
        "#FFD6C9" -> pl.tablica.R.drawable.olx_ic_error
        "#C8F8F6" -> pl.tablica.R.drawable.olx_ic_success
        else -> R.drawable.olx_ic_neutral
    }

/**
 * Returns false only for the three known colours. Anything else, which also gets the neutral icon,
 * needs the small icon.
 */
internal fun HomescreenBanner.isSmallIconRequired() =
    when (bgColor?.uppercase()) {
        "#FFF6D9",
        "#FFD6C9",
        "#C8F8F6" -> false
        else -> true
    }
