/*
 * Holds a callback that takes a String and ignores it, returning Unit.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

internal val JobsHomepageSearchBarActionsEmptyActions5: (String) -> Unit =
    { }
