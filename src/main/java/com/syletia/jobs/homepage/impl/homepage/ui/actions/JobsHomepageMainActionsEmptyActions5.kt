/*
 * Holds a callback that takes a String and returns without using it.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

internal val JobsHomepageMainActionsEmptyActions5: (String) -> Unit =
    { }
