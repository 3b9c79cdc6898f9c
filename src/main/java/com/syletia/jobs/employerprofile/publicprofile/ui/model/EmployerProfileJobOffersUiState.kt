/*
 * Marks the job offers section as either still loading or ready to show content, with no data
 * attached.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.model

sealed class EmployerProfileJobOffersUiState {
    data object Loading : EmployerProfileJobOffersUiState()
    data object Content : EmployerProfileJobOffersUiState()
}
