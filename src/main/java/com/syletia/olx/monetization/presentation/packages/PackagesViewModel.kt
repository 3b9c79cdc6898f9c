/*
 * Loads the paid packages once, when the view model is created, and exposes the outcome as a state
 * flow that starts at Loading. The use case's Result becomes Success, with active and
 * expired-or-used lists, or it becomes Error, which carries the exception.
 */
package com.syletia.olx.monetization.presentation.packages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.olx.monetization.domain.model.PaidProduct
import com.syletia.olx.monetization.domain.usecase.GetPacketsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PackagesViewModel @Inject constructor(
    private val getPackagesUseCase: GetPacketsUseCase
) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        data class Success(
            val activePackages: List<PaidProduct>,
            val expiredPackages: List<PaidProduct>
        ) : UiState()
        data class Error(val error: Throwable) : UiState()
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> get() = _uiState

    init {
        getPackages()
    }

    private fun getPackages() {
        viewModelScope.launch {
            // This matches the initial value on this first load, so collectors see no change until
            // the result arrives.
            _uiState.emit(UiState.Loading)
            val result = getPackagesUseCase.invoke()
            if (result.isSuccess) {
                val packages = result.getOrThrow()
                val activePackages = packages.filter { it.content.isActive }
                // The filters are independent, so a package both active and expired lands in both
                // lists.
                val expiredPackages = packages.filter { it.content.isExpired || it.content.isUsed }
                _uiState.emit(
                    UiState.Success(
                        activePackages = activePackages,
                        expiredPackages = expiredPackages
                    )
                )
            }

            result.exceptionOrNull()?.let {
                _uiState.emit(UiState.Error(it))
            }
        }
    }

}
