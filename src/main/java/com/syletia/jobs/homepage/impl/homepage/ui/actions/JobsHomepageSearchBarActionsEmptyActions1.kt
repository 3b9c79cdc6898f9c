/*
 * Holds a callback that takes a RecentSearch and an Int and ignores both, with no effect.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearch

internal val JobsHomepageSearchBarActionsEmptyActions1: (RecentSearch, Int) -> Unit =
    { _, _ -> }
