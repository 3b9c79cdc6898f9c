/*
 * Holds a callback that takes a RecentSearch and an Int, ignoring both.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearch

internal val JobsHomepageMainActionsEmptyActions7: (RecentSearch, Int) -> Unit =
    { _, _ -> }
