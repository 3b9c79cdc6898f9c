package pl.velvolin.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.GetSettingsDefinitionUseCase
import app.core.state.ViewState
import kotlinx.coroutines.launch
import lib.shared.common.coroutines.Dispatchers2
import pl.velvolin.settings.models.SettingsDefinition

class SettingsViewModel(
    private val dispatchers: Dispatchers2,
    private val useCase: GetSettingsDefinitionUseCase
) : ViewModel() {

    val definitionsLiveData = MutableLiveData<ViewState<SettingsDefinition>>()

    fun fetchDefinitions() {
        // Fetches once per ViewModel; any posted state, including a finished error, blocks later
        // calls, so there is no retry here.
        if (definitionsLiveData.value == null) {
            viewModelScope.launch(dispatchers.io()) {
                // postValue because this runs on the io dispatcher; the Loading value may not yet
                // be visible to the null check above if called twice quickly.
                definitionsLiveData.postValue(ViewState.Loading())
                // Failures are expected to come back as a Result, not thrown, since nothing here
                // catches them.
                val result = useCase.execute(null)
                definitionsLiveData.postValue(ViewState.Loaded(result))
            }
        }
    }

}
