/*
 * Holds a no-argument callback whose body is empty, so calling it does nothing.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

internal val JobsHomepageSearchBarActionsEmptyActions4: () -> Unit =
    { }
