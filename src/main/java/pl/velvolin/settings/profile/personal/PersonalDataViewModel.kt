/*
 * Loads and saves the user's personal profile data off the main thread and exposes each
 * operation's progress as LiveData of ViewState. Each call launches a coroutine in viewModelScope
 * on the IO dispatcher, posts Loading, runs its use case and posts the returned value wrapped in
 * Data. Loading uses the personalData holder and saving uses saveResult, so observers of one never
 * see the other's states.
 */
package pl.velvolin.settings.profile.personal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.kit.common.coroutines.AppCoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch
import modules.app.settings.model.FormResult
import modules.app.settings.profile.personal.GetPersonalDataUseCase
import modules.app.settings.profile.personal.SavePersonalDataUseCase
import modules.app.state.ViewState
import pl.velvolin.settings.models.PersonalProfileDefinition

open class PersonalDataViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val getPersonalDataUseCase: GetPersonalDataUseCase,
    private val savePersonalDataUseCase: SavePersonalDataUseCase
) : ViewModel() {

    private val personalData = MutableLiveData<ViewState<PersonalProfileDefinition>>()
    open val saveResult = MutableLiveData<ViewState<FormResult>>()

    open fun getPersonalData(): MutableLiveData<ViewState<PersonalProfileDefinition>> = personalData

    open fun fetchPersonalData() {
        // Because the values are posted from the IO dispatcher, postValue keeps only the latest
        // pending value, so a fast use case can make observers receive Data without ever seeing
        // Loading.
        viewModelScope.launch(dispatchers.io) {
            getPersonalData().postValue(ViewState.Loading())
            val data = getPersonalDataUseCase(null)
            getPersonalData().postValue(ViewState.Data(data))
        }
    }

    open fun savePersonalData(
        cityId: String?,
        districtId: String?,
        personName: String,
        phone: String,
        autoCompleteDisabled: String?,
        hideUserAds: String?
    ) {
        viewModelScope.launch(dispatchers.io) {
            saveResult.postValue(ViewState.Loading())
            // The arguments go into Params by position, in the order received, with nulls passed
            // through unchanged.
            val params =
                SavePersonalDataUseCase.Params(
                    cityId,
                    districtId,
                    personName,
                    phone,
                    autoCompleteDisabled,
                    hideUserAds
                )
            val data = savePersonalDataUseCase(params)
            saveResult.postValue(ViewState.Data(data))
        }
    }
}
