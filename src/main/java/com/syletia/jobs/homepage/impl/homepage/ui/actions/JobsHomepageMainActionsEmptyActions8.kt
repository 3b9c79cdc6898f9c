/*
 * Holds a callback that discards its RecommendedJobAd and Int arguments, so calling it has no
 * effect.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAd

internal val JobsHomepageMainActionsEmptyActions8: (RecommendedJobAd, Int) -> Unit =
    { _, _ -> }
