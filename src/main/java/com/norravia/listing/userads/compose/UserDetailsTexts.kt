package com.norravia.listing.userads.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import com.norravia.listing.UserDetailsHelper
import java.time.OffsetDateTime
import java.util.Date

/**
 * "On OLX since <month year>" from the user's creation date; nothing without one.
 */
@Composable
internal fun OnOlxSinceText(modifier: Modifier = Modifier, value: OffsetDateTime?) {
    value ?: return
    val context = LocalContext.current
    val locale = LocalConfiguration.current.locales[0]
    Text(
        modifier = modifier,
        text = AnnotatedString(UserDetailsHelper.generateSeniority(context, locale, Date.from(value.toInstant())).toString()),
    )
}

/**
 * "Online now" for an online user, else when they were last seen; nothing for an offline user
 * with no last-seen date.
 */
@Composable
internal fun LastSeenOnlineText(modifier: Modifier = Modifier, value: OffsetDateTime?, isOnline: Boolean) {
    if (!isOnline && value == null) return
    val context = LocalContext.current
    val locale = LocalConfiguration.current.locales[0]
    val lastSeen = value?.let { Date.from(it.toInstant()) } ?: Date()
    Text(
        modifier = modifier,
        text = UserDetailsHelper.generateOnlineStatus(context, locale, isOnline, lastSeen),
    )
}
