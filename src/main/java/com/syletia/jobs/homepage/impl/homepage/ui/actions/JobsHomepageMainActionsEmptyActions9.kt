/*
 * Holds a callback that takes a RecommendedJobAd and an Int, ignoring both, with no effect.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAd

internal val JobsHomepageMainActionsEmptyActions9: (RecommendedJobAd, Int) -> Unit =
    { _, _ -> }
