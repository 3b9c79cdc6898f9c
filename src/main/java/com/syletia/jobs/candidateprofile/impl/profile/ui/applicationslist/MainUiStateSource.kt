/*
 * Returns the data source's state LiveData as the main UI state source, or null when no data
 * source is given.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist

import androidx.lifecycle.LiveData
import com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist.ApplicationsListViewModel.UiState
import com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist.list.ApplicationsListDataSource

internal fun ApplicationsListViewModel.mainUiStateSource(
    source: ApplicationsListDataSource?
): LiveData<UiState>? = source?.state
