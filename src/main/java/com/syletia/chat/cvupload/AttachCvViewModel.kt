/*
 * Holds CV attach state as LiveData for data binding. downloadCvInfo fetches on the IO dispatcher
 * and then posts the CV name and attached status. The toggle handler posts the attached-only flag,
 * which the fragment observes.
 */
package com.syletia.chat.cvupload

import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.chat.network.usecase.CvInfoUseCase
import com.syletia.chat.util.Resource
import com.shared.core.coroutines.AppCoroutineDispatchers
import kotlinx.coroutines.launch

class AttachCvViewModel(
    private val dispatchers: AppCoroutineDispatchers,
    val cvInfoUseCase: CvInfoUseCase
) : ViewModel() {

    val isCvAttached = MutableLiveData(false)
    val cvName = MutableLiveData<String?>()
    val attachedOnly = MutableLiveData(false)

    fun downloadCvInfo(attachedCvOnly: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            val result = cvInfoUseCase.fetchCvInfo()
            // Any non-Success result posts a null name.
            cvName.postValue((result as? Resource.Success)?.data?.name)
            val isCvAttachedVal = result is Resource.Success
            // Only false when an attached CV is required but none could be fetched
            val attachedCv = !(attachedCvOnly && !isCvAttachedVal)
            // For example, attachedCvOnly false with a failed fetch posts true, while
            // attachedCvOnly true with a failed fetch posts false.
            isCvAttached.postValue(attachedCv)
        }
    }

    /**
     * Its parameters match a CompoundButton checked-change callback, so a layout can bind to it.
     */
    fun onAttachedOnlyToggled(v: CompoundButton, attachedOnly: Boolean) {
        this.attachedOnly.postValue(attachedOnly)
    }
}
