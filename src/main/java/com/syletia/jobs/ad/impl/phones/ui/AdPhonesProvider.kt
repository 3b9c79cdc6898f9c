package com.syletia.jobs.ad.impl.phones.ui

import com.syletia.jobs.ad.impl.phones.data.repository.JobAdPhonesRepository
import com.syletia.jobs.ad.impl.phones.domain.model.JobAdPhones
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Loads the ad's phone numbers for the call/SMS button; the screen opens the contact dialog on
 * Success and resets the state when it pauses.
 */
class AdPhonesProvider @Inject constructor(
    private val jobAdPhonesRepository: JobAdPhonesRepository,
) {

    sealed class UiState {
        object Initial : UiState()
        object Loading : UiState()
        object Error : UiState()
        data class Success(val jobAdPhones: JobAdPhones) : UiState()
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Initial)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    suspend fun fetchPhones(adId: String) {
        _uiState.emit(UiState.Loading)
        _uiState.emit(
            jobAdPhonesRepository.getJobAdPhones(adId).fold(
                onSuccess = { UiState.Success(it) },
                onFailure = { UiState.Error },
            )
        )
    }

    suspend fun resetPhonesUiState() {
        _uiState.emit(UiState.Initial)
    }
}
