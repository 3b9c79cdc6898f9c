/*
 * Runs a registration request off the main thread and gives its Result to the UI through a single
 * LiveData.
 */
package pl.velvolin.profile.login.network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.network.Result

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import pl.velvolin.profile.login.network.usecase.RegistrationUseCase
import pl.velvolin.profile.models.dto.RegistrationChannelModel

@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val registrationUseCase: RegistrationUseCase
) : ViewModel() {

    val viewStateLiveData: MutableLiveData<Result<RegistrationChannelModel>> = MutableLiveData()

    fun observeRegistrationResult(lifecycleOwner: LifecycleOwner, action: (Result<RegistrationChannelModel>) -> Unit) {
        viewStateLiveData.observe(lifecycleOwner, action)
    }

    /**
     * Params are plain class instances compared by identity, so two params with the same key both
     * stay in the set. The use case runs on the io dispatcher, and its result reaches observers on
     * the main thread.
     */
    fun register(params: Set<RegistrationParam>) {
        viewModelScope.launch(dispatchers.io) {
            viewStateLiveData.postValue(registrationUseCase(params))
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. A register call still running will later
     * post over this null.
     */
    fun setRegistrationHandled() {
        viewStateLiveData.value = null
    }
}
