/*
 * Holds a callback that takes a FeaturedCategory and ignores it, returning Unit.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedCategory

internal val JobsHomepageMainActionsEmptyActions2: (FeaturedCategory) -> Unit =
    { }
