/*
 * Loads the user whose id UserNameProvider returns as soon as the view model is created, and
 * reports progress through one TransactionChangeState stream: Loading, then Loaded or Error. A
 * fetched user is kept in currentUser. changeCard later calls the use case's changeTransfer and
 * posts Idle or Error. Both calls run on the io dispatcher inside viewModelScope, so they stop
 * when the view model is cleared.
 */
package pl.velvolin.features.safedeal.ui.transaction.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pl.velvolin.extensions.mutableLiveData
import pl.velvolin.features.safedeal.result.ApiResult
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.state.TransactionChangeState
import pl.velvolin.features.safedeal.domain.usecase.ChangeTransferUseCase
import pl.velvolin.helpers.managers.UserNameProvider

@HiltViewModel
class TransactionChangeTransferViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val useCase: ChangeTransferUseCase,
    private val userNameProvider: UserNameProvider,
) : ViewModel() {

    private val _state: MutableLiveData<TransactionChangeState> by lazy { mutableLiveData<TransactionChangeState>() }

    val state: LiveData<TransactionChangeState>
        get() = _state

    /**
     * Stays null until the user load succeeds, and also stays null after an Error.
     */
    var currentUser: UserModel? = null

    init {
        _state.postValue(TransactionChangeState.Loading)
        viewModelScope.launch {
            // Calling async and then await right away runs nothing in parallel; it only moves the
            // blocking call onto the io dispatcher while this coroutine waits.
            val result = async(dispatchers.io) {
                useCase.getUser(userNameProvider.getUserId())
            }.await()

            when (result) {
                is ApiResult.ApiResultSuccess -> {
                    // Set before Loaded is posted so that observers reacting to Loaded can read
                    // currentUser.
                    currentUser = result.data.user
                    _state.postValue(TransactionChangeState.Loaded)
                }
                is ApiResult.ApiResultError -> {
                    _state.postValue(TransactionChangeState.Error(result.error))
                }
            }
        }
    }

    /**
     * No Loading is posted first, so the state keeps its earlier value until the reply arrives.
     */
    fun changeCard() {
        viewModelScope.launch {
            val result = async(dispatchers.io) {
                useCase.changeTransfer("", "")
            }.await()

            when (result) {
                is ApiResult.ApiResultSuccess -> {
                    _state.postValue(TransactionChangeState.Idle)
                }
                is ApiResult.ApiResultError -> {
                    _state.postValue(TransactionChangeState.Error(result.error))
                }
            }
        }
    }

}
