/*
 * Defines a composable slot showing JobTopBar titled with the applications-list string resource.
 */
package com.syletia.jobs.employerpanel.applications.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norravia.ui.R
import com.syletia.jobs.employerpanel.views.JobTopBar

val JobApplicationsTopBarSlot: @Composable () -> Unit = {
    JobTopBar(stringResource(R.string.ep_applications_list))
}
