/*
 * View model that loads an ad's phone numbers and exposes the outcome as a PhoneViewState flow.
 * fetchPhones sets Loading right away, then calls the service on the IO dispatcher and maps the
 * outcome to Blocked, to Loaded with a success, or to Loaded with a failure. getPhoneList reads
 * the numbers back only from a successful Loaded state.
 */
package com.norravia.ad.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pl.velvolin.app.ad.views.PhoneViewState
import pl.velvolin.app.ad.views.PhoneViewState.Blocked
import pl.velvolin.app.ad.views.PhoneViewState.Empty
import pl.velvolin.app.ad.views.PhoneViewState.Loaded
import pl.velvolin.app.ad.views.PhoneViewState.Loading
import retrofit2.HttpException

@HiltViewModel
class AdPhoneViewModelImpl @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val adPhoneService: AdPhoneService
) : ViewModel(), AdPhoneViewModel {

    /**
     * Starts as Empty until fetchPhones is first called; fetchPhones is the only writer.
     */
    private val _phoneState = MutableStateFlow<PhoneViewState<ArrayList<String>>>(Empty)
    override val phoneState: StateFlow<PhoneViewState<ArrayList<String>>> = _phoneState.asStateFlow()

    override fun fetchPhones(adId: String) {
        // Set before launching so observers see Loading at once; a repeated call starts another
        // request without cancelling the earlier one, and whichever finishes last decides the
        // state.
        _phoneState.value = Loading
        viewModelScope.launch(dispatchers.io) {
            runCatching {
                adPhoneService.getLimitedPhone(adId)
            }.onSuccess {
                // A null data or a null phonesList is treated the same as an empty list.
                val phoneList = ArrayList(mapToModel(it).data?.phonesList ?: emptyList())
                // An empty list is shown as Blocked, the same state a 429 response produces.
                if (phoneList.isEmpty()) {
                    _phoneState.value = Blocked
                } else {
                    _phoneState.value = Loaded(result = Result.success(phoneList))
                }
            }.onFailure {
                // HTTP 429 maps to Blocked; any other error, including non-HTTP exceptions, is
                // kept as a failed Result inside Loaded.
                if (it is HttpException && it.code() == TOO_MANY_REQUESTS) {
                    _phoneState.value = Blocked
                } else {
                    _phoneState.value = Loaded(result = Result.failure(it))
                }
            }
        }
    }

    /**
     * Returns null for Empty, Loading and Blocked, and also for a Loaded state that holds a
     * failure.
     */
    override fun getPhoneList(): ArrayList<String>? {
        return when (val phoneState = phoneState.value) {
            is Loaded -> phoneState.result.getOrNull()
            else -> null
        }
    }

    companion object {
        private const val TOO_MANY_REQUESTS = 429
    }
}
