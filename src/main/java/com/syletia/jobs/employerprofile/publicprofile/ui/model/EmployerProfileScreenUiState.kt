/*
 * Represents the employer profile screen as one of three states: loading, error or success.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.model

sealed class EmployerProfileScreenUiState {
    data object Loading : EmployerProfileScreenUiState()
    data object Error : EmployerProfileScreenUiState()
    /**
     * Leaving out jobOffersUiState sets the job offers section to Content.
     */
    data class Success(
        val employerProfile: EmployerProfilePresentationModel,
        val jobOffersUiState: EmployerProfileJobOffersUiState = EmployerProfileJobOffersUiState.Content,
    ) : EmployerProfileScreenUiState()
}
