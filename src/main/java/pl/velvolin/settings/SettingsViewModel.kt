package pl.velvolin.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pointpicker.util.ViewState
import com.norravia.useraccounts.profile.data.model.SettingsDefinition
import com.norravia.useraccounts.profile.data.model.mapToModel
import com.norravia.useraccounts.profile.data.source.settings.model.SettingsApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val settingsApi: SettingsApiService
) : ViewModel() {

    val definitionsLiveData = MutableLiveData<ViewState<Result<SettingsDefinition>>>()

    private val fetchStarted = AtomicBoolean(false)

    fun fetchDefinitions() {
        // Fetches once per ViewModel; any posted state, including a finished error, blocks later
        // calls, so there is no retry here.
        if (definitionsLiveData.value == null && fetchStarted.compareAndSet(false, true)) {
            viewModelScope.launch(dispatchers.io) {
                // postValue because this runs on the io dispatcher; the Loading value may not yet
                // be visible to the null check above if called twice quickly, so a flag also guards it.
                definitionsLiveData.postValue(ViewState.Loading)
                // A failed request comes back as a failed Result.
                val result = runCatching { settingsApi.settings().mapToModel() }
                definitionsLiveData.postValue(ViewState.Success(result))
            }
        }
    }

}
