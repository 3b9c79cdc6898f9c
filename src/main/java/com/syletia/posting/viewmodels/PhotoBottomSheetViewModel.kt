/*
 * Holds the state of a photo bottom sheet: whether it is visible, a camera target file paired with
 * a Uri, and one-off UI events for the screen to handle. The show, hide and event methods each
 * launch a coroutine in viewModelScope, so the calls return right away.
 */
package com.syletia.posting.viewmodels

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.FileHelper
import com.norravia.common.util.FileUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoBottomSheetViewModel @Inject constructor(
    private val fileHelper: FileHelper
) : ViewModel() {
    private val _isVisible = MutableStateFlow(false)
    /**
     * Starts with Uri.EMPTY; only createNewCameraFile replaces this pair.
     */
    private val _cameraFile: MutableState<Pair<File, Uri>> =
        mutableStateOf(FileUtils.newPhotoFileOnPicturesDirectory to Uri.EMPTY)

    /**
     * A default Channel has no buffer, so each send waits in its coroutine until a collector takes
     * it. receiveAsFlow hands each event to just one collector.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    val cameraFile: State<Pair<File, Uri>>
        get() = _cameraFile

    fun isVisible(): StateFlow<Boolean> = _isVisible.asStateFlow()

    fun showBottomSheet() {
        viewModelScope.launch {
            _isVisible.emit(true)
        }
    }
    fun hideBottomSheet() {
        viewModelScope.launch {
            _isVisible.emit(false)
        }
    }
    fun openPhotoChooser() {
        viewModelScope.launch {
            _uiEvents.send(UiEvent.OpenPhotoChooser)
        }
    }

    fun createNewCameraFile() {
        // A null result from getCameraFile keeps the previous pair.
        fileHelper.getCameraFile()?.let { newCameraFile ->
            _cameraFile.value = newCameraFile
        }
    }

    fun cameraClicked() {
        viewModelScope.launch {
            _uiEvents.send(UiEvent.CameraClicked)
        }
    }

    fun showSnackbar(resId: Int) {
        viewModelScope.launch {
            _uiEvents.send(UiEvent.ShowSnackbar(resId))
        }
    }

    sealed class UiEvent {
        /**
         * ShowSnackbar is a class, unlike the other two events, so each event carries its own
         * resId.
         */
        class ShowSnackbar(val resId: Int) : UiEvent()
        object CameraClicked : UiEvent()
        object OpenPhotoChooser : UiEvent()
    }
}
