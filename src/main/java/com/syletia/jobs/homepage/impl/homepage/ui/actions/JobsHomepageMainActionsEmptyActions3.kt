/*
 * Holds a callback that takes a nullable String, including null, and ignores it.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

internal val JobsHomepageMainActionsEmptyActions3: (String?) -> Unit =
    { }
