/*
 * Holds the CV settings state for the settings screen. fetchCvData, removeCv and uploadCv each
 * start a coroutine in viewModelScope on the io dispatcher, post Loading, call one use case,
 * update cvInfo only on success and then post Done. Upload results, whether success or failure,
 * are also passed to uploadFlow.
 */
package pl.velvolin.app.settings.fragment

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.lib.core.coroutines.Dispatchers
import common.lib.core.result.DataResult
import common.lib.core.state.LoadingState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pl.velvolin.features.settings.cv.CvInfoUseCase
import pl.velvolin.features.settings.cv.RemoveCvUseCase
import pl.velvolin.features.settings.cv.UploadCvUseCase
import pl.velvolin.app.cvupload.data.CvInfo

class CvSettingViewModel(
    private val cvInfoUseCase: CvInfoUseCase,
    private val removeCvUseCase: RemoveCvUseCase,
    private val uploadCvUseCase: UploadCvUseCase,
    private val dispatchers: Dispatchers
) : ViewModel() {

    /**
     * All three operations share this LiveData. Done is posted whether the call succeeded or not,
     * so it marks only the end of the operation.
     */
    val state = MutableLiveData<LoadingState>()

    /**
     * Written from io coroutines, and only inside this class.
     */
    var cvInfo: CvInfo? = null
        private set

    /**
     * A RENDEZVOUS channel has no buffer, so send in uploadCv suspends until something collects
     * uploadFlow. Done is posted only after that hand-off.
     */
    private val uploadChannel = Channel<DataResult<CvInfo>>(Channel.RENDEZVOUS)

    /**
     * receiveAsFlow delivers each result to just one collector, even when several are collecting.
     */
    val uploadFlow: Flow<DataResult<CvInfo>> = uploadChannel.receiveAsFlow()

    /**
     * If the call fails, cvInfo keeps its previous value and only the Loading and Done pair is
     * posted.
     */
    fun fetchCvData() {
        viewModelScope.launch(dispatchers.io()) {
            state.postValue(LoadingState.Loading)
            val response = cvInfoUseCase.execute()
            if (response is DataResult.Success) {
                cvInfo = response.data
            }
            state.postValue(LoadingState.Done)
        }
    }

    fun removeCv() {
        viewModelScope.launch(dispatchers.io()) {
            state.postValue(LoadingState.Loading)
            val response = removeCvUseCase.execute()
            // Cleared only when the removal call succeeds; a failure keeps the current value.
            if (response is DataResult.Success) {
                cvInfo = null
            }
            state.postValue(LoadingState.Done)
        }
    }

    fun uploadCv(filePath: Uri) {
        viewModelScope.launch(dispatchers.io()) {
            state.postValue(LoadingState.Loading)
            // cvInfo changes only on success, but the raw response is sent on uploadFlow either
            // way.
            val response = uploadCvUseCase.execute(filePath)
            if (response is DataResult.Success) {
                cvInfo = response.data
            }
            uploadChannel.send(response)
            state.postValue(LoadingState.Done)
        }
    }
}
