package com.syletia.jobs.candidateprofile.impl.fragment

import com.apollographql.apollo3.api.Fragment
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileNotificationFrequency
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileVisibility

/**
 * Apollo fragment data for the candidate's settings: the notifications' frequencies (the
 * notifications settings sheet), the profile's visibility and whether the dashboard shows
 * recommendations (the apply success page, the dashboard).
 */
data class SettingsPageFragment(
  val notifications: Notifications,
  val visibility: CandidateProfileVisibility?,
  val dashboardEnabled: Boolean,
) : Fragment.Data {
  data class Notifications(
    val email: CandidateProfileNotificationFrequency?,
    val push: CandidateProfileNotificationFrequency?,
  )

  companion object {
    const val FRAGMENT_DOCUMENT: String =
        "fragment SettingsPageFragment on CandidateProfileSettings { notifications { email push } visibility dashboardEnabled }"
  }
}
