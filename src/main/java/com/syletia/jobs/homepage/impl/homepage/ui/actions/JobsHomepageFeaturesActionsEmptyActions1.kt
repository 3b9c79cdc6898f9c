/*
 * Holds a callback that takes a JobFeatureItem and does nothing with it.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.actions

import com.syletia.jobs.homepage.impl.homepage.ui.model.JobFeatureItem

internal val JobsHomepageFeaturesActionsEmptyActions1: (JobFeatureItem) -> Unit =
    { }
