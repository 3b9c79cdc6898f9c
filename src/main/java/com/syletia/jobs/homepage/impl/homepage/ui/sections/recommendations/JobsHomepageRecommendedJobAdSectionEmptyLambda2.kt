package com.syletia.jobs.homepage.impl.homepage.ui.sections.recommendations

import androidx.compose.runtime.Composable

/**
 * Holds the empty-section composable as a lambda value, so it can be passed where content is
 * expected.
 */
internal val `JobsHomepageRecommendedJobAdSectionEmptyLambda-2` =
    @Composable {
        JobsHomepageRecommendedJobAdSectionEmpty()
    }
