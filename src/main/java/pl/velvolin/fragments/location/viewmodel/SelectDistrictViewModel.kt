/*
 * Fetches the districts of one city on the io dispatcher and exposes Loading, then Success,
 * through districts, so the screen only observes and never writes.
 */
package pl.velvolin.fragments.location.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.common.coroutines.AppDispatchers
import kotlinx.coroutines.launch
import shared.ui.state.ViewState
import pl.norravia.location.usecase.GetDistrictsUseCase
import pl.velvolin.data.net.responses.DistrictsResponse

class SelectDistrictViewModel(
        private val dispatchers: AppDispatchers,
        private val getDistrictsUseCase: GetDistrictsUseCase
) : ViewModel() {

    private val mutableDistricts = MutableLiveData<ViewState<DistrictsResponse>>()
    val districts: LiveData<ViewState<DistrictsResponse>> = mutableDistricts

    fun getDistricts(cityId: String) {
        // Because the request runs in viewModelScope, it is cancelled when this ViewModel is
        // cleared, and nothing is posted afterwards.
        viewModelScope.launch(context = dispatchers.io()) {
            mutableDistricts.postValue(ViewState.Loading())
            val apiResult = getDistrictsUseCase.execute(GetDistrictsUseCase.Params(cityId))
            mutableDistricts.postValue(ViewState.Success(apiResult))
        }
    }

}
