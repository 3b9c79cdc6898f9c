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

/** The recommendations' empty state: the icon and the text that no job offers are to be shown. */
@Composable
internal fun JobsHomepageRecommendedJobAdSectionEmpty() = `JobsHomepageRecommendedJobAdSectionEmptyLambda-1`()
