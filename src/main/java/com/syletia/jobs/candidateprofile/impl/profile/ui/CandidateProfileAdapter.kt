package com.syletia.jobs.candidateprofile.impl.profile.ui

/**
 * The candidate profile's tabs, in pager order: an intent names its tab by ordinal ("tabChoosen").
 * The pager adapter itself comes with the candidate profile screen, which is not in the tree.
 */
class CandidateProfileAdapter {

    enum class CandidateProfileTabs {
        DASHBOARD_TAB,
        PROFILE_TAB,
        PREFERENCES_TAB,
        APPLICATIONS_TAB,
    }
}
