package pl.velvolin.activities.account

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.velvolin.logic.connection.services.i2api.I2Service

/**
 * The account's removal that a mail's link confirms: [deleteAccount] calls the link's API URL, the screen's "hash"
 * extra, at the site API, as [I2AccountsViewModel] does for its links; its status tells whether the removal is confirmed.
 */
@HiltViewModel
class ConfirmAccountDeleteViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    i2Service: I2Service,
) : I2AccountsViewModel(savedStateHandle, i2Service, "hash") {

    /** [I2AccountsViewModel]'s states, under this view model's name as its screen reads them. */
    object UiState {
        val Loading = I2AccountsViewModel.UiState.Loading
        val Success = I2AccountsViewModel.UiState.Success
        val Error = I2AccountsViewModel.UiState.Error
    }

    fun deleteAccount() = query()
}
