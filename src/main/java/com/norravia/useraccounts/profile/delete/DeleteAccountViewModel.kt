/*
 * Runs the account deletion in viewModelScope, so it is cancelled when the view model is cleared.
 * The outcome is split into a success shared flow and an error channel exposed as a flow.
 */
package com.norravia.useraccounts.profile.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.useraccounts.profile.data.model.DeleteAccountResult
import com.norravia.useraccounts.profile.data.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class DeleteAccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Has no replay buffer, so a result emitted while nothing is collecting is not kept for later
     * collectors.
     */
    private val _deleteStatus = MutableSharedFlow<DeleteAccountResult>()
    val deleteStatus: SharedFlow<DeleteAccountResult> = _deleteStatus.asSharedFlow()

    /**
     * Rendezvous channel. send suspends until a collector receives, and receiveAsFlow hands each
     * error to a single collector.
     */
    private val _errorEvent = Channel<Throwable>()
    val errorEvent: Flow<Throwable> = _errorEvent.receiveAsFlow()

    fun deleteUser() {
        viewModelScope.launch {
            // Any exception from deleteAccount becomes a failure sent to errorEvent. A returned
            // result is emitted on deleteStatus.
            runCatching { accountRepository.deleteAccount() }
                .onSuccess { _deleteStatus.emit(it) }
                .onFailure { _errorEvent.send(it) }
        }
    }
}
