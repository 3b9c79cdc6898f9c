/*
 * Loads the abuse reasons for an ad and submits a report, exposing the reasons, the chosen reason
 * and the screen state as LiveData. Both network calls first set Loading, then run on the io
 * dispatcher and post the outcome. reportAbuse depends on downloadAbuseReasons having succeeded
 * and on onCheckedChanged having picked a reason.
 */
package pl.velvolin.activities.abuse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.network.FieldValidationException
import com.norravia.common.network.bodyOrValidationError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.norravia.cee.R
import pl.norravia.data.ads.api.AdsRestService
import pl.velvolin.activities.abuse.data.models.AbuseReasonsModel
import pl.velvolin.activities.abuse.data.models.AbuseViewState
import pl.velvolin.activities.abuse.data.models.ReasonModel

@HiltViewModel
class AbuseViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val adsRestService: AdsRestService,
) : ViewModel() {

    private val _reasons = MutableLiveData<AbuseReasonsModel>()
    val reasonsLiveData: LiveData<AbuseReasonsModel>
        get() = _reasons

    private val _viewState = MutableLiveData<AbuseViewState>()
    val state: LiveData<AbuseViewState>
        get() = _viewState

    private val _reason = MutableLiveData<ReasonModel>()
    val chosenReasonLiveData: LiveData<ReasonModel>
        get() = _reason

    /**
     * This is read from saved state on every access, and requireNotNull throws if the "adId" entry
     * is absent.
     */
    val adId: String
        get() = requireNotNull(savedStateHandle["adId"])

    fun downloadAbuseReasons() {
        // This uses value, not postValue, so Loading is set at once, which requires calling from
        // the main thread.
        _viewState.value = AbuseViewState.Loading

        viewModelScope.launch(dispatchers.io) {
            runCatching {
                adsRestService.getAbuseReasons()
            }.onSuccess { reasons ->
                _reasons.postValue(reasons)
                _viewState.postValue(AbuseViewState.ReasonsReady())
            }.onFailure {
                _viewState.postValue(AbuseViewState.Error(it as Exception))
            }
        }
    }

    fun onCheckedChanged(checkedId: Int) {
        // The result is null when reasons are not loaded yet or no reason has this id, and that
        // clears the chosen reason.
        val chosenReason = _reasons.value?.reasons?.firstOrNull { it.id == checkedId }
        _reason.value = chosenReason
    }

    fun reportAbuse(description: String) {
        _viewState.value = AbuseViewState.Loading

        viewModelScope.launch(dispatchers.io) {
            runCatching {
                // If no reason is chosen, requireNotNull throws inside runCatching, and the
                // failure branch shows the generic try-again message.
                adsRestService.reportAbuse(adId, requireNotNull(_reason.value?.key), description).bodyOrValidationError()
            }.onSuccess { response ->
                if (response.isValid) {
                    _viewState.postValue(AbuseViewState.ReportSent(response.message))
                } else {
                    _viewState.postValue(AbuseViewState.ReasonsReady(errorMessageRes = R.string.abuse_try_again))
                }
            }.onFailure { ex ->
                if (ex is FieldValidationException) {
                    val errors = ex.errorFields

                    if (errors.isEmpty()) {
                        _viewState.postValue(AbuseViewState.ReasonsReady(errorMessageRes = R.string.abuse_try_again))
                    } else {
                        _viewState.postValue(AbuseViewState.ReasonsReady(errors = errors))
                    }
                } else {
                    _viewState.postValue(AbuseViewState.ReasonsReady(errorMessageRes = R.string.abuse_try_again))
                }
            }
        }
    }

}
