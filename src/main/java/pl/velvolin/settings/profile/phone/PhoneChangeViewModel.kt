/*
 * Sends a phone number change through ChangePhoneUseCase on the IO dispatcher and publishes its
 * progress in phoneResult. Loading is posted first, then the use case's Result is wrapped in
 * Success. A failed request therefore still arrives as Success, and observers must unwrap the
 * Result to tell the outcomes apart.
 */
package pl.velvolin.settings.profile.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pointpicker.util.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.velvolin.settings.profile.FormResult

@HiltViewModel
class PhoneChangeViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val useCase: ChangePhoneUseCase
) : ViewModel() {

    private val phoneResult = MutableLiveData<ViewState<Result<FormResult>>>()

    fun getPhoneResult() = phoneResult

    fun changePhone(phone: String) {

        viewModelScope.launch(dispatchers.io) {
            getPhoneResult().postValue(ViewState.Loading)
            val result =
                useCase(ChangePhoneUseCase.Params(phone))
            getPhoneResult().postValue(ViewState.Success(result))
        }

    }
}
