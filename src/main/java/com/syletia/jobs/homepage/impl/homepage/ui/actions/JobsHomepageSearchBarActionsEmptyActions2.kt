/*
 * Holds a callback that takes a RecentSearch and returns without using it.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearch

internal val JobsHomepageSearchBarActionsEmptyActions2: (RecentSearch) -> Unit =
    { }
