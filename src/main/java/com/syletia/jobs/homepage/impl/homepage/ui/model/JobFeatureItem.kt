package com.syletia.jobs.homepage.impl.homepage.ui.model

/** The jobs features that the homepage links to. */
sealed interface JobFeatureItem {
    data object CandidateProfile : JobFeatureItem
    data object Notifications : JobFeatureItem
    data object JobPreferences : JobFeatureItem
    data object MyApplications : JobFeatureItem
}
