/*
 * Fetches the cities of one region off the main thread and publishes the progress as ViewState
 * through the read-only cities LiveData, which the screen observes.
 */
package pl.velvolin.fragments.location.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.common.coroutines.AppDispatchers
import kotlinx.coroutines.launch
import shared.domain.location.usecase.GetCitiesUseCase
import shared.ui.state.ViewState
import pl.velvolin.data.net.responses.CitiesResponse

class SelectCityViewModel(
        private val dispatchers: AppDispatchers,
        private val getCitiesUseCase: GetCitiesUseCase
) : ViewModel() {

    private val mutableCities = MutableLiveData<ViewState<CitiesResponse>>()
    val cities: LiveData<ViewState<CitiesResponse>> = mutableCities

    fun getCities(regionId: String) {
        viewModelScope.launch(context = dispatchers.io()) {
            // postValue is used instead of setValue because this runs on the io dispatcher; if
            // both posts arrive before the main thread handles them, observers see only Success.
            mutableCities.postValue(ViewState.Loading())
            val apiResult = getCitiesUseCase.execute(GetCitiesUseCase.Params(regionId))
            mutableCities.postValue(ViewState.Success(apiResult))
        }
    }
}
