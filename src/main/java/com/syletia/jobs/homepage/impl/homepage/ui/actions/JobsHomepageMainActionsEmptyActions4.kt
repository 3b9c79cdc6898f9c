/*
 * Holds a callback that discards both its String and Int arguments and does nothing.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

internal val JobsHomepageMainActionsEmptyActions4: (String, Int) -> Unit =
    { _, _ -> }
