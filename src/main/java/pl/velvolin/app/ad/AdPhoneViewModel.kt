/*
 * Fetches the phone numbers of one ad and exposes the outcome as a StateFlow of PhoneViewState for
 * the UI to observe. fetchPhones sets Loading at once, then calls the ads service on the io
 * dispatcher and maps the response into a list. An empty list or an HTTP 429 becomes Blocked, and
 * any other failure becomes Loaded holding a failure result. getPhoneList reads the current state
 * back.
 */
package pl.velvolin.app.ad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.laquesis.main.Laquesis
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pl.norravia.data.ads.api.AdsRestService
import pl.velvolin.app.ad.views.PhoneViewState
import pl.velvolin.data.phones.mapToModel
import pl.velvolin.logic.connection.services.restapi.RestApiService
import retrofit2.HttpException

@HiltViewModel
class AdPhoneViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val adsRestService: AdsRestService,
    private val service: RestApiService
) : ViewModel() {

    private val _phoneState: MutableStateFlow<PhoneViewState<ArrayList<String>>> =
        MutableStateFlow(PhoneViewState.Empty)
    val phoneState: StateFlow<PhoneViewState<ArrayList<String>>> = _phoneState.asStateFlow()

    fun fetchPhones(adId: String) {
        _phoneState.value = PhoneViewState.Loading
        // Each call launches a new coroutine and does not cancel earlier ones, so overlapping
        // calls write to the same state in whichever order they finish.
        viewModelScope.launch(dispatchers.io) {
            runCatching { adsRestService.getLimitedPhone(adId) }.onSuccess { response ->
                val phoneList =
                    ArrayList(response.mapToModel().data?.phonesList.orEmpty())
                // A successful response with null data or no phones is shown as Blocked, not as an
                // error.
                if (phoneList.isEmpty()) {
                    _phoneState.value = PhoneViewState.Blocked
                } else {
                    _phoneState.value = PhoneViewState.Loaded(Result.success(phoneList))
                    // Reports the phone view; failures are ignored.
                    if (Laquesis.isFlagEnabled("OLXEU-37396")) {
                        runCatching { service.callAdPhoneView(adId) }
                    }
                }
            }.onFailure {
                // Only a 429 maps to Blocked. Every other exception, HTTP or not, is passed on
                // inside Loaded so the caller can read it.
                if (it is HttpException && it.code() == TOO_MANY_REQUESTS) {
                    _phoneState.value = PhoneViewState.Blocked
                } else {
                    _phoneState.value = PhoneViewState.Loaded(Result.failure(it))
                }
            }
        }
    }

    fun getPhoneList(): ArrayList<String>? {
        // Returns null while Empty, Loading or Blocked, and also when Loaded holds a failure.
        return (phoneState.value as? PhoneViewState.Loaded)?.result?.getOrNull()
    }

    companion object {
        private const val TOO_MANY_REQUESTS = 429
    }
}
