/*
 * Holds a no-argument callback that returns Unit without any side effect.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

internal val JobsHomepageSearchLocationActionsEmptyActions1: () -> Unit =
    { }
