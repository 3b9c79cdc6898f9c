/*
 * Holds a callback that discards its SuggestedSearch and Int arguments, so calling it has no
 * effect.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

import com.syletia.jobs.homepage.impl.homepage.domain.model.SuggestedSearch

internal val JobsHomepageSearchBarActionsEmptyActions3: (SuggestedSearch, Int) -> Unit =
    { _, _ -> }
