/*
 * Holds a callback that discards its RecentSearch and Int arguments and does nothing.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearch

internal val JobsHomepageMainActionsEmptyActions6: (RecentSearch, Int) -> Unit =
    { _, _ -> }
