package com.syletia.jobs.ad.impl.jobad.data.helpers

import android.content.Context
import com.norravia.listing.UserDetailsHelper
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdFormattedUserProfile
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.OffsetDateTime
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import pl.velvolin.data.net.responses.openapi.UserProfileResponse

/**
 * The ad owner's profile as the job ad's user section shows it: online or last seen, how fast they
 * answer and since when they are on the site, in the texts the ad page of other categories uses.
 */
class JobAdUserProfileMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun mapJobAdUserProfile(userProfile: UserProfileResponse.Data): JobAdFormattedUserProfile {
        val locale = Locale.getDefault()
        val isOnline = userProfile.isOnline == true
        val lastSeen = userProfile.lastSeen?.toDate()
        return JobAdFormattedUserProfile(
            isOnline = isOnline,
            lastSeen = when {
                isOnline -> UserDetailsHelper.generateOnlineStatus(context, locale, true, Date())
                lastSeen != null -> UserDetailsHelper.generateOnlineStatus(context, locale, false, lastSeen)
                else -> null
            },
            responseTimeMessage = userProfile.messageResponseTime?.text?.takeIf { it.isNotEmpty() },
            created = userProfile.created?.toDate()?.let {
                UserDetailsHelper.generateSeniority(context, locale, it).toString()
            }
        )
    }

    // The API gives ISO-8601 times with an offset; a value in another form is left out.
    private fun String.toDate(): Date? = runCatching { Date.from(OffsetDateTime.parse(this).toInstant()) }.getOrNull()
}
